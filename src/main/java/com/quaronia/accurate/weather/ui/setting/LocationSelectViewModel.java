package com.quaronia.accurate.weather.ui.setting;

import android.arch.lifecycle.ViewModel;

import io.a.c.c;

/**
 * Holds one disposable reference; onCleared only defers to the superclass.
 */
public class LocationSelectViewModel extends ViewModel {
  private c disposable;

  @Override
  protected void onCleared() {
    super.onCleared();
  }
}
