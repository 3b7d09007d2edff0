/*
 * Declares a file-private tab count of three under a fixed JVM class name.
 */
@file:JvmName("ViewPagerAdapterKt")

package com.welvatec.epicwallpapers.ui.adapter

private const val NUM_TABS = 3
