// Stand-in for cuneytayyildiz adblockerdetector's Constants (callback type, result info, ad hosts).
package com.cuneytayyildiz.adblockerdetector

object Constants {
    internal val AD_HOSTS = listOf("googleads.g.doubleclick.net", "pagead2.googlesyndication.com", "admob.com")

    class Info internal constructor()

    interface AdBlockerCallback {
        fun onResult(adBlockerFound: Boolean, info: Info)
    }
}
