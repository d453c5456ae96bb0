/*
 * Returns a new Handler bound to the main looper on each call; as a function object it can serve
 * as a lazy initializer, and DEFAULT is the shared instance.
 */
package app.painter

import android.os.Handler
import android.os.Looper

class MainHandlerProvider : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

    companion object {
        @JvmField
        val DEFAULT = MainHandlerProvider()
    }
}
