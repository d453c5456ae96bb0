/*
 * Adapts an Android Drawable to a Compose Painter. Remembering the painter attaches a callback,
 * shows the drawable and starts it if animatable; forgetting or abandoning reverses those steps.
 * Each invalidation from the drawable bumps a state counter that onDraw reads, so Compose redraws.
 * Scheduled frames run on a shared main-thread Handler.
 */
package app.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * Built on first use by MainHandlerProvider.DEFAULT without synchronization, so the first access
 * is expected on one thread.
 */
private val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE, MainHandlerProvider.DEFAULT)

internal class DrawablePainter(
    private val drawable: Drawable
) : Painter(), RememberObserver {

    // Read in onDraw so that a drawable invalidation triggers a redraw
    private val alpha = mutableStateOf(0)
    // Created on the first onRemembered and then reused, so each attach hands the drawable the
    // same callback.
    private val callback = lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                alpha.value = alpha.value + 1
            }

            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                mainHandler.postAtTime(what, time)
            }

            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                mainHandler.removeCallbacks(what)
            }
        }
    }
    // Unspecified when either intrinsic dimension is negative, for example -1 for a drawable with
    // no intrinsic size, so layout does not size to it.
    private val intrinsicSizeState = mutableStateOf(if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()) else Size.Unspecified)

    init {
        // Initial bounds only; onDraw resets them to the canvas size on every frame.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
        }
    }

    override fun onAbandoned() { onForgotten() }

    // Stops the animation and hides the drawable before detaching the callback, so the drawable
    // can no longer invalidate or schedule into this painter.
    override fun onForgotten() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.setCallback(null)
    }

    // The callback is attached before setVisible and start, so invalidations and scheduled frames
    // from the first animation step reach the painter.
    override fun onRemembered() {
        val value = callback.value
        drawable.setCallback(value)
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override val intrinsicSize: Size
        get() = intrinsicSizeState.value

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps Compose alpha 0..1 to Android's 0..255, for example 0.5 gives 127.5, which rounds
        // to 128.
        drawable.setAlpha((alpha * 255).roundToInt().coerceIn(0, 255))
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.setColorFilter(colorFilter?.asAndroidColorFilter())
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // 0 and 1 are View.LAYOUT_DIRECTION_LTR and View.LAYOUT_DIRECTION_RTL.
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> 0
                LayoutDirection.Rtl -> 1
            }
        )
        return true
    }

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        alpha.value
        // Bounds follow the draw size rounded to pixels, for example 100.6 by 50.4 gives 0, 0,
        // 101, 50.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
        try {
            // Save and restore keep any canvas changes the drawable makes from leaking out;
            // restore runs even if draw throws.
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

}
