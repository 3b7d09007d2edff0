/*
 * Makes DashBoardRepository objects by reading an ApiInterface from the injected provider and
 * passing it to the constructor through newInstance. create gives callers a factory without using
 * the constructor directly.
 */
package com.welvatec.epicwallpapers.data.repository;

import com.welvatec.epicwallpapers.interfaces.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashBoardRepository_Factory implements Factory<DashBoardRepository> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public DashBoardRepository_Factory(Provider<ApiInterface> provider) {
        this.apiInterfaceProvider = provider;
    }

    @Override
    public DashBoardRepository get() {
        // Each get() asks the provider for an ApiInterface again and constructs a new
        // DashBoardRepository. Repeated calls never share one instance.
        return newInstance(this.apiInterfaceProvider.get());
    }

    public static DashBoardRepository_Factory create(Provider<ApiInterface> provider) {
        return new DashBoardRepository_Factory(provider);
    }

    public static DashBoardRepository newInstance(ApiInterface apiInterface) {
        return new DashBoardRepository(apiInterface);
    }
}
