/*
 * Produces ProfileRepository objects for Dagger. The provider given to the constructor or to
 * create is kept, and each get() reads an ApiInterface from it and hands that to newInstance for
 * construction.
 */
package com.welvatec.epicwallpapers.data.repository;

import com.welvatec.epicwallpapers.interfaces.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public ProfileRepository_Factory(Provider<ApiInterface> provider) {
        this.apiInterfaceProvider = provider;
    }

    @Override
    public ProfileRepository get() {
        // Calling get() twice builds two ProfileRepository objects, because newInstance always
        // calls new and nothing is stored.
        return newInstance(this.apiInterfaceProvider.get());
    }

    public static ProfileRepository_Factory create(Provider<ApiInterface> provider) {
        return new ProfileRepository_Factory(provider);
    }

    public static ProfileRepository newInstance(ApiInterface apiInterface) {
        return new ProfileRepository(apiInterface);
    }
}
