package com.quaronia.accurate.weather.ui.setting.setuplocation;

import androidx.lifecycle.ViewModel;

/**
 * View model variable of the set-up-location dialog layout (DialogSetUpLocationBinding). No screen
 * shows that dialog, so it holds no state.
 */
public class SetupLocationViewModel extends ViewModel {
}
