package com.quaronia.accurate.weather.di.module;

import dagger.Module;

/**
 * Bindings seen only inside the storm detail screen's injector; that screen asks for none of its
 * own.
 */
@Module
public abstract class StormDetailBindingModule {
}
