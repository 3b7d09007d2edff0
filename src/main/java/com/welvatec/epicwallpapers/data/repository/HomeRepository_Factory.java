/*
 * Supplies HomeRepository objects by taking an ApiInterface from the held provider and passing it
 * to the constructor through newInstance. create builds the factory around a provider.
 */
package com.welvatec.epicwallpapers.data.repository;

import com.welvatec.epicwallpapers.interfaces.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public HomeRepository_Factory(Provider<ApiInterface> provider) {
        this.apiInterfaceProvider = provider;
    }

    @Override
    public HomeRepository get() {
        // The provider is read again on every get(), and a new HomeRepository is constructed each
        // time. No result is cached here.
        return newInstance(this.apiInterfaceProvider.get());
    }

    public static HomeRepository_Factory create(Provider<ApiInterface> provider) {
        return new HomeRepository_Factory(provider);
    }

    public static HomeRepository newInstance(ApiInterface apiInterface) {
        return new HomeRepository(apiInterface);
    }
}
