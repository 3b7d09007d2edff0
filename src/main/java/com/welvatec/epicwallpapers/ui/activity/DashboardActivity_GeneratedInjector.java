/*
 * Declares one method that injects dependencies into a DashboardActivity.
 */
package com.welvatec.epicwallpapers.ui.activity;

public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
