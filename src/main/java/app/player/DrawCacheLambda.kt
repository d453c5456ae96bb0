/*
 * Draw-cache callback that loads a fixed drawable resource, tints it with tint passed through
 * Q_2.J, and returns cacheScope.b over a draw callback holding the drawable; a missing drawable is
 * passed on untinted as null.
 */
package app.player

import android.content.Context
import android.graphics.drawable.Drawable
import lambdas.SingleCaptureLambda
import n0.Q_2
import k0.b

class DrawCacheLambda(@JvmField val context: Context, @JvmField val tint: Long) : Re.c_2 {

    override fun invoke(onDrawWithContentScope: Any?): Any? {
        val cacheScope = onDrawWithContentScope as k0.d_2
        val drawable: Drawable? = p1.h_2.getDrawable(context, 2131231248)
        drawable?.setTint(Q_2.J(tint))
        val onDraw = SingleCaptureLambda(drawable, 12)
        return cacheScope.b(Vf.f_2(2, onDraw))
    }
}
