/*
 * Dagger factory for BannerRepository. get() pulls an ApiInterface from the held provider and
 * hands it to newInstance, which calls the constructor. create is the static entry point that
 * wraps a provider.
 */
package com.welvatec.epicwallpapers.data.repository;

import com.welvatec.epicwallpapers.interfaces.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerRepository_Factory implements Factory<BannerRepository> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public BannerRepository_Factory(Provider<ApiInterface> provider) {
        this.apiInterfaceProvider = provider;
    }

    @Override
    public BannerRepository get() {
        // No caching happens here, so each call builds a separate BannerRepository and reads the
        // provider again.
        return newInstance(this.apiInterfaceProvider.get());
    }

    public static BannerRepository_Factory create(Provider<ApiInterface> provider) {
        return new BannerRepository_Factory(provider);
    }

    public static BannerRepository newInstance(ApiInterface apiInterface) {
        return new BannerRepository(apiInterface);
    }
}
