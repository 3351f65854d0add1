/*
 * Dagger members injector for DrawerSettingFragment. injectMembers takes a factory from the
 * provider and assigns it to the fragment's package-private viewModelFactory field; this must
 * happen before onViewCreated, which builds the view models with it.
 */
package com.quaronia.accurate.weather.ui.setting;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerSettingFragmentMembersInjector implements MembersInjector<DrawerSettingFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DrawerSettingFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<DrawerSettingFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new DrawerSettingFragmentMembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(DrawerSettingFragment instance) {
        // The provider is queried on each injection, so the provider's own scoping decides whether
        // fragments share one factory.
        DrawerSettingFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Static so that generated components can assign the field without first creating an injector.
     */
    public static void injectViewModelFactory(DrawerSettingFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
