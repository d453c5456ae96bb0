/*
 * Listens for the global layout passes of a view and, by kind, either reports keyboard size or
 * detaches a draw listener. Kind 0 stores an ImeState holding the IME height and visibility, kind
 * 1 removes a DrawListener, and any other kind writes the hidden screen height into an int state.
 * data is cast according to kind, so the constructor used must pass the matching object or the
 * cast throws.
 */
package app.callbacks

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.draw.DrawListener

public class KeyboardLayoutListener private constructor(
  public val kind: Int,
  public val data: Any,
  public val view: View,
) : ViewTreeObserver.OnGlobalLayoutListener {
  /**
   * Fixes kind to 1, so every layout pass only detaches the given draw listener.
   */
  public constructor(listener: DrawListener, view: View) : this(1, listener, view)

  public constructor(view: View, state: MutableState<*>, kind: Int) : this(kind, state, view)

  public override fun onGlobalLayout() {
    when (kind) {
      0 -> {
        var state = data as MutableState<ImeState?>
        var rect = Rect()
        var insets = ViewCompat.getRootWindowInsets(view)
        // When the view has no root insets, the IME counts as visible.
        var hasIme = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
        var navBarInsets = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())
        view.getWindowVisibleDisplayFrame(rect)
        var screenHeight = view.rootView.height
        var bottomInset = navBarInsets?.bottom ?: 0
        // Example: a root height of 2400, a visible frame bottom of 1500 and a nav bar inset of
        // 100 give an IME height of 800.
        var imeHeight = screenHeight - rect.bottom - bottomInset
        state.value = ImeState(imeHeight, hasIme)
      }

      1 -> {
        var listener = data as DrawListener
        // Runs on each layout pass and removes the same DrawListener from the view's current tree
        // observer.
        view.viewTreeObserver.removeOnDrawListener(listener)
      }

      else -> {
        var keyboardHeight = data as MutableIntState
        var rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        var screenHeight = view.rootView.height
        var visibleHeight = rect.bottom
        // Unlike kind 0, this does not subtract the nav bar, so the value includes it. For
        // example, 2400 minus 1500 gives 900.
        var heightDiff = screenHeight - visibleHeight
        keyboardHeight.intValue = heightDiff
      }
    }
  }
}
