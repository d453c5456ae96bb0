/*
 * Exposes Compose UI's composition locals as static fields that Java code reads by letter; each
 * field holds the local itself, not its current value, which still has to be read through a
 * composer during composition.
 */
package G0

import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalFontLoader
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.LocalWindowInfo

/** Compose UI's CompositionLocalsKt locals under their short names, in the library's order of declaration. */
@Suppress("DEPRECATION")
object r0_2 {
    /**
     * Callers bind to these letters, so inserting, removing or reordering a local shifts every
     * later letter and points existing callers at a different local without any compile error.
     */
    @JvmField val a = LocalAccessibilityManager
    @JvmField val b = LocalAutofill
    @JvmField val c = LocalAutofillTree
    @JvmField val d = LocalClipboardManager
    /**
     * e is the graphics context and f the density, following the library's order rather than the
     * alphabet.
     */
    @JvmField val e = LocalGraphicsContext
    /**
     * Each field has no declared type, so it takes the exact type of the local it names.
     */
    @JvmField val f = LocalDensity
    @JvmField val g = LocalFocusManager
    @JvmField val h = LocalFontLoader
    @JvmField val i = LocalFontFamilyResolver
    @JvmField val j = LocalHapticFeedback
    @JvmField val k = LocalInputModeManager
    @JvmField val l = LocalLayoutDirection
    @JvmField val m = LocalTextInputService
    @JvmField val n = LocalSoftwareKeyboardController
    @JvmField val o = LocalTextToolbar
    @JvmField val p = LocalUriHandler
    @JvmField val q = LocalViewConfiguration
    @JvmField val r = LocalWindowInfo
}
