/*
 * Declares no members, fields or methods; the class has no behaviour of its own.
 */
package com.welvatec.epicwallpapers.di;

public final class EpicWallpapers_ComponentTreeDeps {
}
