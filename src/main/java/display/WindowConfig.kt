package display

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Window set-up for API 35 and up, where apps are drawn edge to edge: the content is laid out
 * behind the system bars, as FLAG_LAYOUT_NO_LIMITS does on older versions.
 */
fun Window.configureForApi35() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
}
