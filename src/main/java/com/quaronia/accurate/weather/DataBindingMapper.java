package com.quaronia.accurate.weather;

/**
 * Has no members; it only carries the annotation.
 */
@androidx.databinding.e_2
public class DataBindingMapper {
}
