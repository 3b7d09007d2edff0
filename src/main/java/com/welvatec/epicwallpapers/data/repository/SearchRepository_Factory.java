/*
 * Dagger factory for SearchRepository. The stored provider supplies an ApiInterface on each get(),
 * and newInstance passes it to the constructor. create is the static way to make the factory.
 */
package com.welvatec.epicwallpapers.data.repository;

import com.welvatec.epicwallpapers.interfaces.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public SearchRepository_Factory(Provider<ApiInterface> provider) {
        this.apiInterfaceProvider = provider;
    }

    @Override
    public SearchRepository get() {
        // Nothing is cached, so each call yields a separate SearchRepository built from the
        // provider's current ApiInterface.
        return newInstance(this.apiInterfaceProvider.get());
    }

    public static SearchRepository_Factory create(Provider<ApiInterface> provider) {
        return new SearchRepository_Factory(provider);
    }

    public static SearchRepository newInstance(ApiInterface apiInterface) {
        return new SearchRepository(apiInterface);
    }
}
