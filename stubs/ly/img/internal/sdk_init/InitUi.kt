// Stand-in for the img.ly SDK's generated UI initialisers (SDK not served): there is no SDK UI to register.
package ly.img.internal.sdk_init

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface

object SDK_INIT_UI_STATE {
    @JvmStatic fun init() {}
}

object InitUiAll {
    @JvmStatic fun init(settings: SettingsHolderInterface?) {}
}

object InitUiTransform {
    @JvmStatic fun init(settings: SettingsHolderInterface?) {}
}

object InitUiCore {
    @JvmStatic fun init(settings: SettingsHolderInterface?) {}
}
