package bitmaps

import android.graphics.Bitmap
import android.os.Build

/** The default bitmap config for decoded images: hardware bitmaps where the platform has them (API 26+). */
object BitmapDefaults {
    @JvmField
    val config: Bitmap.Config =
        if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888
}
