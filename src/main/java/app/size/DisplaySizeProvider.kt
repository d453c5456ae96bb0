/*
 * Reports a square size from the display: the screen's longer pixel edge becomes both edges, and
 * two providers are equal when their contexts are equal.
 */
package app.size

import android.content.Context
import android.util.DisplayMetrics

class DisplaySizeProvider(private val context: Context) : SizeProvider {
    override suspend fun getSize(): Size {
        val displayMetrics = context.resources.displayMetrics
        // A 1080 by 2400 screen gives 2400 here, so the size is 2400 by 2400.
        val longerEdge = maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
        // The same dimension is used for both edges.
        val dimension = longerEdge.px
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is DisplaySizeProvider &&
            this.context == other.context
        ) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
