package ly.img.internal.sdk_init;

/**
 * Runs the UI initializers against a settings holder.
 */

public class SDK_INIT {
    /**
     * Inits all UI parts for the given settings holder.
     */
    static public void init(Object t) {
        // Throws ClassCastException unless t is a SettingsHolderInterface. A null passes the cast
        // unchanged.
        ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface settingsHolderInterface = (ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface) t;
        // The initializers run in this fixed order on the same holder.
        ly.img.internal.sdk_init.InitUiAll.init(settingsHolderInterface);
        ly.img.internal.sdk_init.InitUiTransform.init(settingsHolderInterface);
        ly.img.internal.sdk_init.InitUiCore.init(settingsHolderInterface);
    }
}
