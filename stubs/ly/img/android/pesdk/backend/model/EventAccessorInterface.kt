// Stand-in for the img.ly PhotoEditor SDK's EventAccessorInterface (SDK not served; only a map value type).
package ly.img.android.pesdk.backend.model

interface EventAccessorInterface
