/*
 * Dagger members injector for CitySearchActivity. injectMembers takes a
 * DispatchingAndroidInjector<Fragment> from the provider on each call and writes it into the
 * activity's fragmentInjector field through injectFragmentInjector, which callers can also use
 * directly with an instance they already hold.
 */
package com.quaronia.accurate.weather.ui.cityselect;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectCityActivityMembersInjector implements MembersInjector<CitySearchActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public SelectCityActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<CitySearchActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new SelectCityActivityMembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(CitySearchActivity instance) {
    injectFragmentInjector(instance, injectorProvider.get());
  }

  public static void injectFragmentInjector(
      CitySearchActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // Writes the field directly, so fragmentInjector must be reachable from this package.
    instance.fragmentInjector = fragmentInjector;
  }
}
