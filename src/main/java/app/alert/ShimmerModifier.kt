/*
 * Keeps a size value in composer state, starting at j(0L), which a cached StateUpdateCallback with
 * pass 0 later overwrites. The high 32 bits of that packed value set the sweep range and the low
 * 32 bits the gradient's vertical end. A float animated over that range positions a three-stop
 * gradient brush drawn in shape behind the modifier; repeatCount decides whether the animation
 * ends or loops. Each V call is closed by a p(false), so these nested pairs must stay balanced
 * when branches change.
 */
package app.alert

import U.Q_2
import U.Z_2
import U.b1_2
import U.l_2
import U.p_2
import g0.r_2
import n0.J_2
import n0.X_2
import n0.x_2
import app.font.util.f_2
import app.animation.e_2
import app.animation.h_2
import b1.j

/**
 * 用于 composed 的闪光修饰符：背景是一条随动画水平移动的线性渐变。
 * [repeatCount] 大于 0 时动画重复有限次，否则无限循环。
 */
class ShimmerModifier(
    val durationMillis: Int,
    val delayMillis: Int,
    val repeatCount: Int,
    val highlightColor: Long,
    val shape: X_2
) : (r_2, l_2, Int) -> r_2 {
    override fun invoke(modifier: r_2, composer: l_2, int: Int): r_2 {
        val contextComposer = composer as p_2
        contextComposer.V(-1532190267)
        contextComposer.V(1297611031)
        // A new state is built only when K returns the U.k.a marker, compared by identity; it is
        // passed to f0 so later calls reuse the same object.
        var animatedColorState = contextComposer.K()
        val empty: Q_2 = U.k.a
        if (animatedColorState === empty) {
            animatedColorState = U.d_2.S(j(0L), Q_2.f)
            contextComposer.f0(animatedColorState)
        }
        val currentColors = animatedColorState as Z_2
        contextComposer.p(false)
        val spec = e_2.t(durationMillis, delayMillis, null, 4)
        // Until the callback has written a size, the value is j(0L) and both bounds are 0; with
        // 300 in the high bits the range runs from -300 to 300.
        val startX = -(currentColors.getValue() as j).a.shr(32).toInt().toFloat()
        val endX = (currentColors.getValue() as j).a.shr(32).toInt().toFloat()

        val animation: b1_2 = if (repeatCount > 0) {
            contextComposer.V(1_571_582_197)
            val animatableFloat = h_2.b(
                endX,
                e_2.r(repeatCount, spec, 1, 0L, 8),
                "shimmer_anim_finite",
                contextComposer,
                3072,
                20
            )
            contextComposer.p(false)
            animatableFloat
        } else {
            contextComposer.V(1_571_966_411)
            val trackedFloat = e_2.g(
                e_2.q("", contextComposer, 0),
                startX,
                endX,
                e_2.p(spec, 0, 0L, 6),
                "shimmer_anim_infinite",
                contextComposer,
                28_680,
                0
            )
            contextComposer.p(false)
            trackedFloat
        }

        // 尺寸已知时，把动画值映射到 [startX, endX] 区间
        val subStart: Float = if (repeatCount > 0 && !j.a((currentColors.getValue() as j).a, 0L)) {
            // With endX 300 and an animated value of 150, fraction is 0.5 and subStart is 600 ×
            // 0.5 − 300 = 0.
            val fraction = (animation.getValue() as Number).toFloat() / endX
            (Math.abs(startX) + endX) * fraction + startX
        } else {
            (animation.getValue() as Number).toFloat()
        }

        val colors = listOf(
            x_2(x_2.i),
            x_2(highlightColor),
            x_2(x_2.i)
        )

        val offSet2 = f_2.e(subStart, 0.0f)

        // The brush ends one width to the right of subStart, and the low 32 bits set its y.
        val offSet = f_2.e(
            subStart + ((currentColors.getValue() as j).a.shr(32)).toInt(),
            ((currentColors.getValue() as j).a and 0xFFFFFFFFL).toInt().toFloat()
        )

        val gradientBrush = J_2(colors, null, offSet2, offSet, 0)

        val decoratedModifier = androidx.compose.foundation.a_2.a(modifier, gradientBrush, shape, 4)

        contextComposer.V(1_297_671_520)
        var nextStickerHandler = contextComposer.K()
        if (nextStickerHandler === empty) {
            nextStickerHandler = StateUpdateCallback(currentColors, 0)
            contextComposer.f0(nextStickerHandler)
        }
        val sizeCallback = nextStickerHandler as (D0.r_2) -> Unit
        contextComposer.p(false)
        val positionedModifier = androidx.compose.ui.layout.a_2.d(decoratedModifier, sizeCallback)
        contextComposer.p(false)
        return positionedModifier
    }
}
