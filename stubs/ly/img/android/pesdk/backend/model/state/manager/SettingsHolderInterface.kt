// Stand-in for the img.ly PhotoEditor SDK's SettingsHolderInterface (SDK not served; only a parameter type).
package ly.img.android.pesdk.backend.model.state.manager

interface SettingsHolderInterface
