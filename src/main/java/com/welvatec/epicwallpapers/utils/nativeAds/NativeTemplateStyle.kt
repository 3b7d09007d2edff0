/*
 * Has no fields, and Builder.build() is the only way to make one because the constructor is
 * private.
 */
package com.welvatec.epicwallpapers.utils.nativeAds

/**
 * Look of a TemplateView. The app only builds the default style, which keeps the template
 * layout's own colours and fonts.
 */
class NativeTemplateStyle private constructor() {

    class Builder {
        fun build(): NativeTemplateStyle = NativeTemplateStyle()
    }
}
