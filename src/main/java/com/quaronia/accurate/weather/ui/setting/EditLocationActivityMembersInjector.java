/*
 * Dagger members injector for EditLocationActivity. It fills two package-private fields: the
 * fragment injector that dispatches injection to the activity's fragments, and the factory used to
 * create view models. injectMembers takes one fresh value from each provider and assigns it; the
 * static inject methods let a component set each field on its own, without an injector instance.
 * Injection has to run before the activity uses either field.
 */
package com.quaronia.accurate.weather.ui.setting;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EditLocationActivityMembersInjector implements MembersInjector<EditLocationActivity> {

    private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public EditLocationActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<EditLocationActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new EditLocationActivityMembersInjector(
                dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(EditLocationActivity instance) {
        // The fragment dispatcher is assigned before the view-model factory; each call to
        // injectMembers reads both providers again.
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectDispatchingAndroidInjector(EditLocationActivity instance,
                                                        DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        // Writes the field directly, so the field must stay visible to this package.
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }


    public static void injectViewModelFactory(EditLocationActivity instance, ViewModelProvider.Factory viewModelFactory) {
        // Any factory the provider returns is stored as given, with no checks.
        instance.viewModelFactory = viewModelFactory;
    }
}
