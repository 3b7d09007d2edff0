// Stand-in for cuneytayyildiz adblockerdetector (not served), a small working replacement: an ad
// blocker is found when the device's hosts file redirects a known ad host. Answers on a worker thread.
package com.cuneytayyildiz.adblockerdetector

import android.content.Context
import java.io.File

class AdBlockerDetector(context: Context) {
    fun detectAdBlockers(callback: Constants.AdBlockerCallback) {
        Thread {
            val hosts = File("/system/etc/hosts")
            val found = hosts.canRead() && hosts.useLines { lines ->
                lines.map { it.substringBefore('#') }.any { line -> Constants.AD_HOSTS.any { line.contains(it) } }
            }
            callback.onResult(found, Constants.Info())
        }.start()
    }
}
