// Stand-in for ExoPlayer 2's Util.getUserAgent.
package com.google.android.exoplayer2.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object Util {
    @JvmStatic
    fun getUserAgent(context: Context, applicationName: String): String {
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "?"
        }
        return "$applicationName/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.8.4"
    }
}
