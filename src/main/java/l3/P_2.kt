package l3

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import U.callComposable
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation

/** foundation's Image, lottie-compose's LottieAnimation and navigation-compose's rememberNavController under the short names that the decompiled code calls. */
object P_2 {
    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter), run
     * with the given composer; each set bit of mask (painter is bit 0) leaves that argument at the
     * library's default.
     */
    @JvmStatic
    fun a(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        mask: Int
    ) {
        fun d(bit: Int) = mask and (1 shl bit) != 0
        callComposable(composer) {
            Image(
                painter,
                contentDescription,
                if (d(2) || modifier == null) Modifier else modifier,
                if (d(3) || alignment == null) Alignment.Center else alignment,
                if (d(4) || contentScale == null) ContentScale.Fit else contentScale,
                if (d(5)) 1f else alpha,
                if (d(6)) null else colorFilter
            )
        }
    }

    /**
     * lottie-compose's LottieAnimation(composition, progress, modifier), run with the given composer.
     * The compiled call passes the other parameters at their defaults (mask bits 3 to 14), so the
     * library's defaults stand for them.
     */
    @JvmStatic
    fun b(
        composition: Any?,
        progress: Function0<Any?>,
        modifier: Modifier?,
        @Suppress("UNUSED_PARAMETER") outlineMasksAndMattes: Boolean,
        @Suppress("UNUSED_PARAMETER") applyOpacityToLayers: Boolean,
        @Suppress("UNUSED_PARAMETER") enableMergePaths: Boolean,
        @Suppress("UNUSED_PARAMETER") renderMode: Any?,
        @Suppress("UNUSED_PARAMETER") maintainOriginalImageBounds: Boolean,
        @Suppress("UNUSED_PARAMETER") dynamicProperties: Any?,
        @Suppress("UNUSED_PARAMETER") alignment: Any?,
        @Suppress("UNUSED_PARAMETER") contentScale: Any?,
        @Suppress("UNUSED_PARAMETER") clipToCompositionBounds: Boolean,
        @Suppress("UNUSED_PARAMETER") fontMap: Any?,
        @Suppress("UNUSED_PARAMETER") asyncUpdates: Any?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) {
        callComposable(composer) {
            LottieAnimation(
                composition as LottieComposition?,
                { (progress() as Number).toFloat() },
                modifier ?: Modifier,
            )
        }
    }

    /** rememberNavController(navigators), run with the given composer. */
    @JvmStatic
    fun i(navigators: Array<out Navigator<*>>, composer: Composer): NavHostController =
        callComposable(composer) { rememberNavController(*navigators) }
}
