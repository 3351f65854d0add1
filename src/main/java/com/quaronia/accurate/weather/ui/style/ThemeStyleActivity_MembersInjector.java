/*
 * Writes a DispatchingAndroidInjector for fragments into ThemeStyleActivity's package-private
 * field. injectMembers takes one from the provider on each call and passes it to
 * injectFragmentInjector, which assigns the field. That must happen before supportFragmentInjector
 * is called, or that method returns null.
 */
package com.quaronia.accurate.weather.ui.style;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ThemeStyleActivity_MembersInjector implements MembersInjector<ThemeStyleActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public ThemeStyleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<ThemeStyleActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new ThemeStyleActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(ThemeStyleActivity instance) {
    // The provider is asked once per injection.
    injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectFragmentInjector(ThemeStyleActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
