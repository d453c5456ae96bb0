package app.notice.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.loader.SignUpLambda
import U.callComposable

/** The membership notice's two subcomposed slots (MembershipSubcomposeLambda). */
enum class SlotId { DIALOG_CONTENT, CONTAINER_IMAGE }

/** Subcomposes a composable lambda instance, as MembershipSubcomposeLambda hands its slots in. */
fun SubcomposeMeasureScope.subcompose(slotId: Any?, content: ComposableLambda): List<Measurable> =
    subcompose(slotId) { content.invoke(currentComposer, 0) }

/** Lays out with a SignUpLambda as the placement block (its kind 17 places the image, then the content). */
fun MeasureScope.layout(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, placementBlock: SignUpLambda): MeasureResult =
    layout(width, height, alignmentLines) { placementBlock(this) }

/**
 * The membership notice's container image, the role that app.ui2.ScreenLambda's kind 12 has
 * (ScreenLambda.kt is R8-merged and out): [image] cropped to the slot, with the notice's overlay
 * on top when [theme] is "1". Runs with the composer that its composable lambda instance hands it.
 */
@Suppress("UNUSED_PARAMETER")
class ContainerImageLambda(private val kind: Int, private val image: Any?, private val theme: String?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = image as Painter,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
            if (theme == "1") {
                Image(
                    painter = painterResource(2131231197),
                    contentDescription = null,
                    modifier = Modifier.size(300.dp).align(Alignment.TopCenter),
                )
            }
        }
    }
}
