/*
 * Declares a ViewModel with one Disposable field and an onCleared that only calls the superclass.
 */
package com.quaronia.accurate.weather.ui.setting;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;

public class LocationSelectViewModel extends ViewModel {
  private Disposable disposable;

  @Override
  protected void onCleared() {
    super.onCleared();
  }
}
