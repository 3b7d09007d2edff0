/*
 * Dagger factory for LoginRepository. get() fetches an ApiInterface from the provider and calls
 * newInstance, which passes it to the constructor. create is a static shortcut for wrapping a
 * provider.
 */
package com.welvatec.epicwallpapers.data.repository;

import com.welvatec.epicwallpapers.interfaces.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public LoginRepository_Factory(Provider<ApiInterface> provider) {
        this.apiInterfaceProvider = provider;
    }

    @Override
    public LoginRepository get() {
        // This factory stores no instance, so two calls to get() give two distinct LoginRepository
        // objects.
        return newInstance(this.apiInterfaceProvider.get());
    }

    public static LoginRepository_Factory create(Provider<ApiInterface> provider) {
        return new LoginRepository_Factory(provider);
    }

    public static LoginRepository newInstance(ApiInterface apiInterface) {
        return new LoginRepository(apiInterface);
    }
}
