/*
 * Declares one method that injects dependencies into a SupportActivity.
 */
package com.welvatec.epicwallpapers.ui.activity;

public interface SupportActivity_GeneratedInjector {
  void injectSupportActivity(SupportActivity supportActivity);
}
