/*
 * A zero-argument function that returns the fragment it was built with, unchanged, every time it
 * is invoked.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class ReqMyWallpaperViewModelsFragment1(private val thisViewModels: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
                    override fun invoke(): Fragment {
                        return thisViewModels
                    }
                }
