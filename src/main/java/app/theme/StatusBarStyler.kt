/*
 * Applies a packed color to the status bar of the Activity that hosts view. The window color is
 * set from its ARGB form. On API 30 and above, an insets-based controller is given the window;
 * below that, a legacy controller is used. onSelectionChanged receives true only on API 30 and
 * above, and only when color differs from Color2.defaultColor.
 */
package app.theme

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.view.SoftwareKeyboardControllerCompat as DispatchHolder
import colors.Color2
import colors.ColorConverter
import views.InsetsStatusBarController
import views.LegacyStatusBarController

class StatusBarStyler(val view: View, val color: Long) : Function0<Unit> {
    override fun invoke() {
        // The view's context must be an Activity, otherwise this cast throws.
        val window = (view.getContext() as Activity).getWindow()
        window.setStatusBarColor(ColorConverter.toArgb(color))
        val dispatch = DispatchHolder(view)
        val controller = if (Build.VERSION.SDK_INT >= 30) {
            val insets = InsetsStatusBarController(window.getInsetsController(), dispatch)
            insets.window = window
            insets
        } else {
            LegacyStatusBarController(window, dispatch)
        }
        controller.onSelectionChanged(Build.VERSION.SDK_INT >= 30 && !Color2.areEqual(color, Color2.defaultColor))
    }
}
