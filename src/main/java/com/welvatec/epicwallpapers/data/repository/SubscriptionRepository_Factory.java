/*
 * Produces SubscriptionRepository objects for Dagger. On each get() it reads an ApiInterface from
 * the stored provider and hands it to newInstance, which calls the constructor. create wraps a
 * provider, and newInstance builds directly from an ApiInterface.
 */
package com.welvatec.epicwallpapers.data.repository;

import com.welvatec.epicwallpapers.interfaces.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionRepository_Factory implements Factory<SubscriptionRepository> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public SubscriptionRepository_Factory(Provider<ApiInterface> provider) {
        this.apiInterfaceProvider = provider;
    }

    @Override
    public SubscriptionRepository get() {
        // No instance is kept between calls, so every get() constructs a new
        // SubscriptionRepository.
        return newInstance(this.apiInterfaceProvider.get());
    }

    public static SubscriptionRepository_Factory create(Provider<ApiInterface> provider) {
        return new SubscriptionRepository_Factory(provider);
    }

    public static SubscriptionRepository newInstance(ApiInterface apiInterface) {
        return new SubscriptionRepository(apiInterface);
    }
}
