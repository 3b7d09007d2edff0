/*
 * Factory that Dagger calls to obtain HelpRepository objects. get() reads an ApiInterface from the
 * stored provider and forwards it to newInstance, which runs the constructor. The static create
 * wraps a provider.
 */
package com.welvatec.epicwallpapers.data.repository;

import com.welvatec.epicwallpapers.interfaces.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpRepository_Factory implements Factory<HelpRepository> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public HelpRepository_Factory(Provider<ApiInterface> provider) {
        this.apiInterfaceProvider = provider;
    }

    @Override
    public HelpRepository get() {
        // Nothing is kept between calls, so every get() yields a new HelpRepository built from
        // whatever the provider returns then.
        return newInstance(this.apiInterfaceProvider.get());
    }

    public static HelpRepository_Factory create(Provider<ApiInterface> provider) {
        return new HelpRepository_Factory(provider);
    }

    public static HelpRepository newInstance(ApiInterface apiInterface) {
        return new HelpRepository(apiInterface);
    }
}
