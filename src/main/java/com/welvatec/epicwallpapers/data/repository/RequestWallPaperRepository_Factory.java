/*
 * Builds RequestWallPaperRepository objects. get() pulls an ApiInterface from the stored provider
 * and hands it to newInstance, which calls the constructor. create wraps a provider in a new
 * factory, and newInstance can also be called alone with an ApiInterface.
 */
package com.welvatec.epicwallpapers.data.repository;

import com.welvatec.epicwallpapers.interfaces.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestWallPaperRepository_Factory implements Factory<RequestWallPaperRepository> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public RequestWallPaperRepository_Factory(Provider<ApiInterface> provider) {
        this.apiInterfaceProvider = provider;
    }

    @Override
    public RequestWallPaperRepository get() {
        // The provider is asked again on each call, so every get() returns a new
        // RequestWallPaperRepository rather than a shared one.
        return newInstance(this.apiInterfaceProvider.get());
    }

    public static RequestWallPaperRepository_Factory create(Provider<ApiInterface> provider) {
        return new RequestWallPaperRepository_Factory(provider);
    }

    public static RequestWallPaperRepository newInstance(ApiInterface apiInterface) {
        return new RequestWallPaperRepository(apiInterface);
    }
}
