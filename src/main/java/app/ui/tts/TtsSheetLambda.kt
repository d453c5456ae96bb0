/*
 * Composable callable that renders one of three sheet composables, chosen by variant. Each one
 * receives the same bottom sheet state, selected-TTS supplier, action handler and modifier.
 */
package app.ui.tts

import app.ui.sheet.BottomSheetState
import androidx.compose.runtime.Composable
import app.notification.NotificationActionHandler
import app.compose.helpers.RenderBottomSheet
import app.product.ui.ProductSheet
import app.ui.helpers.BottomSheetContent
import g0.r_2

class TtsSheetLambda(
    private val bottomSheetState: BottomSheetState,
    private val selectedTts: () -> Any?,
    private val onAction: NotificationActionHandler,
    private val modifier: r_2,
    private val variant: Int
) {

    @Composable
    operator fun invoke() {
        // Variant 0 renders BottomSheetContent and 1 renders RenderBottomSheet. Any other value,
        // including negatives, renders ProductSheet.
        when (variant) {
            0 -> BottomSheetContent(
                bottomSheetState = bottomSheetState,
                selectedTts = selectedTts,
                onAction = onAction,
                modifier = modifier
            )
            1 -> RenderBottomSheet(
                bottomSheetState = bottomSheetState,
                selectedTts = selectedTts,
                onAction = onAction,
                modifier = modifier
            )
            else -> ProductSheet(
                bottomSheetState = bottomSheetState,
                selectedTts = selectedTts,
                onAction = onAction,
                modifier = modifier
            )
        }
    }
}
