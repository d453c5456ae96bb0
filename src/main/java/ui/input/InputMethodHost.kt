package ui.input

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Host of a view's input method connection: the view and its input method manager.
 */
class InputMethodHost(val view: View) {
    private val imm by lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    fun inputMethodManager(): InputMethodManager = imm
}
