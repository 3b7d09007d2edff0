/*
 * Declares one method that injects dependencies into a SplashActivity.
 */
package com.welvatec.epicwallpapers.ui.activity;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
