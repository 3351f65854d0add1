/*
 * Empty class annotated with BindingBuildInfo, declaring no fields or methods.
 */
package com.quaronia.accurate.weather;

@androidx.databinding.BindingBuildInfo
public class DataBindingMapper {
}
