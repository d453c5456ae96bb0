package modal

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import com.prinovio.loki.domain.contents.model.BottomModal

/** A bottom sheet of [content] while a modal is given; dismissing it runs [onDismiss]. */
@Composable
fun BottomModal(modal: BottomModal?, content: @Composable () -> Unit, onDismiss: () -> Unit) {
    if (modal != null) {
        ModalBottomSheet(onDismissRequest = onDismiss) { content() }
    }
}
