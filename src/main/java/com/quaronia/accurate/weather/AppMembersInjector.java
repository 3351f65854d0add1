/*
 * Fills App's three @Inject fields from providers: the activity injector, the service injector and
 * the remote-config helper. injectMembers calls get once on each provider per call and writes the
 * fields directly. That works because App's fields are package-private and this class is in the
 * same package.
 */
package com.quaronia.accurate.weather;

import android.app.Activity;
import android.app.Service;

import com.quaronia.accurate.weather.repository.RemoteConfigHelper;

import dagger.android.DispatchingAndroidInjector;

public final class AppMembersInjector implements dagger.MembersInjector<App> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final javax.inject.Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final javax.inject.Provider<RemoteConfigHelper> firebaseRepositoryProvider;

  public AppMembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      javax.inject.Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      javax.inject.Provider<RemoteConfigHelper> firebaseRepositoryProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }

  /**
   * Equivalent to the constructor. The same three providers are reused on every later
   * injectMembers call.
   */
  public static dagger.MembersInjector<App> create(
      javax.inject.Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      javax.inject.Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      javax.inject.Provider<RemoteConfigHelper> firebaseRepositoryProvider) {
    return new AppMembersInjector(activityInjectorProvider, serviceInjectorProvider, firebaseRepositoryProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Fields are set in the order activity injector, service injector, then remote config. Whether
    // each get returns a new or a shared object depends on the provider's scope.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectFirebaseRepository(instance, firebaseRepositoryProvider.get());
  }

  /**
   * These static setters assign one field without touching the other providers. There is no null
   * check, so a null argument is stored as is.
   */
  public static void injectActivityInjector(App instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(App instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectFirebaseRepository(App instance, RemoteConfigHelper firebaseRepository) {
    instance.firebaseRepository = firebaseRepository;
  }
}
