/*
 * Factory that Dagger uses for SignUpRepository. get() reads an ApiInterface from the held
 * provider and forwards it to newInstance, which runs the constructor. create builds the factory
 * around a provider.
 */
package com.welvatec.epicwallpapers.data.repository;

import com.welvatec.epicwallpapers.interfaces.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpRepository_Factory implements Factory<SignUpRepository> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public SignUpRepository_Factory(Provider<ApiInterface> provider) {
        this.apiInterfaceProvider = provider;
    }

    @Override
    public SignUpRepository get() {
        // The provider is read again on every call, so repeated get() calls return distinct
        // SignUpRepository objects.
        return newInstance(this.apiInterfaceProvider.get());
    }

    public static SignUpRepository_Factory create(Provider<ApiInterface> provider) {
        return new SignUpRepository_Factory(provider);
    }

    public static SignUpRepository newInstance(ApiInterface apiInterface) {
        return new SignUpRepository(apiInterface);
    }
}
