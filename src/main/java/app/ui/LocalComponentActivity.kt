/*
 * Finds the Activity that hosts the current composition by unwrapping the context that
 * LocalContext provides.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

/** The activity that hosts the composition, found from the composition's context. */
object LocalComponentActivity {
    val current: Activity?
        @Composable
        @ReadOnlyComposable
        get() = LocalContext.current.findActivity()

    /**
     * Follows baseContext links inward; a chain that ends in a context that is neither a wrapper
     * nor an Activity gives null.
     */
    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
