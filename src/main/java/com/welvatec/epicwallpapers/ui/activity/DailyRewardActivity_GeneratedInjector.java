/*
 * Declares one method that injects dependencies into a DailyRewardActivity.
 */
package com.welvatec.epicwallpapers.ui.activity;

public interface DailyRewardActivity_GeneratedInjector {
  void injectDailyRewardActivity(DailyRewardActivity dailyRewardActivity);
}
