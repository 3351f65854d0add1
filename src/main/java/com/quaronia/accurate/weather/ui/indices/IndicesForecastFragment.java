/*
 * Declares a fragment with no members beyond what BaseFragment provides.
 */
package com.quaronia.accurate.weather.ui.indices;

import com.quaronia.accurate.weather.ui.common.BaseFragment;

public class IndicesForecastFragment extends BaseFragment
{
}
