/*
 * Holds one Android Context that a caller stores; getContext returns null until setContext has
 * been called.
 */
package com.welvatec.epicwallpapers.data.repository;

import com.welvatec.epicwallpapers.interfaces.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyPomoCodeReposit_Factory implements Factory<ApplyPomoCodeReposit> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public ApplyPomoCodeReposit_Factory(Provider<ApiInterface> provider) {
        this.apiInterfaceProvider = provider;
    }

    @Override
    public ApplyPomoCodeReposit get() {
        // The provider is queried on each call, and newInstance always uses new, so every get()
        // returns a fresh repository.
        return newInstance(this.apiInterfaceProvider.get());
    }

    public static ApplyPomoCodeReposit_Factory create(Provider<ApiInterface> provider) {
        return new ApplyPomoCodeReposit_Factory(provider);
    }

    public static ApplyPomoCodeReposit newInstance(ApiInterface apiInterface) {
        return new ApplyPomoCodeReposit(apiInterface);
    }
}
