package ui.input

import android.view.View

/**
 * Creates an [InputMethodHost] for a view
 */
class ViewHostConstructor private constructor() : (View) -> InputMethodHost {
    /**
     * Holds no state, so the single shared instance below serves every view.
     */
    override fun invoke(view: View): InputMethodHost = InputMethodHost(view)

    companion object {
        val instance = ViewHostConstructor()
    }
}
