// Stand-in for danikula AndroidVideoCache (not served). The app only builds the server; no cache
// proxy runs, videos are read from their own URLs.
package com.danikula.videocache

import android.content.Context

class HttpProxyCacheServer private constructor() {
    class Builder(context: Context) {
        /**
         * The byte count is ignored here, while the library's builder uses it as the size limit of
         * its disk cache.
         */
        fun maxCacheSize(bytes: Long) = this
        fun build() = HttpProxyCacheServer()
    }
}
