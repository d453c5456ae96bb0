/*
 * Measure policy for a SubcomposeLayout. The dialog content is subcomposed and measured first, and
 * its size then sets both the layout size and the upper bounds for an optional container image.
 * When containerImage is null, no second slot is composed and the placement lambda receives null
 * in its place. Placement is handed to SignUpLambda with both placeables.
 */
package app.notice.ui

import Fe.m_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.loader.SignUpLambda
import app.notice.ui.ContainerImageLambda as ScreenLambda
import s0.b_2

class MembershipSubcomposeLambda(private val containerImage: b_2?, private val count: Int, private val title: String, private val width: Int, private val padding: Int, private val theme: String, private val extra: Int, private val lastDayLabel: String, private val onMembershipClicked: () -> Unit, private val onCloseClicked: (Any?) -> Unit): Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(
        p1: SubcomposeMeasureScope,
        p2: Constraints
    ): MeasureResult {
        with(p1) {
            // The fixed DIALOG_CONTENT slot id lets later measure passes reuse the same
            // subcomposition instead of composing the content again from scratch.
            val subcompose = subcompose(SlotId.DIALOG_CONTENT, composableLambdaInstance(
                -1903307595,
                true,
                NoticeContentComposable(
                    count,
                    title,
                    width,
                    padding,
                    theme,
                    extra,
                    lastDayLabel,
                    onMembershipClicked,
                    onCloseClicked
                )
            ))

            val nextSingle = m_2.H0(subcompose)
            // The content is measured against the parent's constraints unchanged, so it may take
            // any size the parent allows.
            val measuredContent = nextSingle.measure(p2)


            // The content's measured size drives the rest of the pass: it becomes the layout's own
            // size and the image's maximum bounds.
            val contentWidth = measuredContent.width
            val contentHeight = measuredContent.height

            // The container image is measured to exactly fit within the dialog content's size
            val containerPlaceable = containerImage?.let { image ->
                val subcomposeContainer = subcompose(SlotId.CONTAINER_IMAGE, composableLambdaInstance(
                    1471794863,
                    true,
                    ScreenLambda(
                        12,
                        image,
                        theme
                    )
                ))

                // Only maximum bounds are given and the minimums stay 0, so the image may come out
                // smaller than the content but never larger; e.g. content 300×200 px lets the
                // image be 0–300 wide and 0–200 high.
                val containerConstraints = Constraints(
                    maxWidth = contentWidth,
                    maxHeight = contentHeight
                )

                val nextSingle = m_2.H0(subcomposeContainer)
                nextSingle.measure(containerConstraints)
            }
            // No alignment lines are reported; SignUpLambda case 17 gets the image placeable
            // (possibly null) and the content placeable.
            return (layout(contentWidth, contentHeight, emptyMap(), SignUpLambda(17, containerPlaceable, measuredContent)))
        }
    }
}
