/*
 * Supplies SettingRepository objects. It keeps the ApiInterface provider it was given, and on each
 * get() it reads the provider and passes the result through newInstance to the constructor. create
 * wraps a provider.
 */
package com.welvatec.epicwallpapers.data.repository;

import com.welvatec.epicwallpapers.interfaces.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingRepository_Factory implements Factory<SettingRepository> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public SettingRepository_Factory(Provider<ApiInterface> provider) {
        this.apiInterfaceProvider = provider;
    }

    @Override
    public SettingRepository get() {
        // Each get() builds a new SettingRepository, because the factory stores no instance and
        // newInstance always calls new.
        return newInstance(this.apiInterfaceProvider.get());
    }

    public static SettingRepository_Factory create(Provider<ApiInterface> provider) {
        return new SettingRepository_Factory(provider);
    }

    public static SettingRepository newInstance(ApiInterface apiInterface) {
        return new SettingRepository(apiInterface);
    }
}
