/*
 * The singleton component implements this method to inject the fields of the EpicWallpapers
 * instance.
 */
package com.welvatec.epicwallpapers.di;

public interface EpicWallpapers_GeneratedInjector {
  void injectEpicWallpapers(EpicWallpapers epicWallpapers);
}
