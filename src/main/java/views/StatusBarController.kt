package views

import android.view.Window
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Shows the status bar's icons dark, for a light bar, or light ([onSelectionChanged]). */
sealed interface StatusBarController {
    fun onSelectionChanged(lightStatusBar: Boolean)
}

/**
 * The status bar controller of API 30 and later: through [window]'s once it is set (so its decor
 * view's flags follow), else through the window's insets [controller], where there is one; the
 * keyboard controller that it is handed plays no part in the status bar.
 */
@RequiresApi(30)
class InsetsStatusBarController(
    private val controller: WindowInsetsController?,
    @Suppress("UNUSED_PARAMETER") keyboard: SoftwareKeyboardControllerCompat,
) : StatusBarController {
    var window: Window? = null

    override fun onSelectionChanged(lightStatusBar: Boolean) {
        val window = window
        val compat = if (window != null) WindowInsetsControllerCompat(window, window.decorView)
        else controller?.let { WindowInsetsControllerCompat.toWindowInsetsControllerCompat(it) }
        compat?.isAppearanceLightStatusBars = lightStatusBar
    }
}

/** The status bar controller of releases before API 30, through [window]'s decor view. */
class LegacyStatusBarController(
    private val window: Window,
    @Suppress("UNUSED_PARAMETER") keyboard: SoftwareKeyboardControllerCompat,
) : StatusBarController {
    override fun onSelectionChanged(lightStatusBar: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
    }
}
