package app.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.content.ContentController
import app.navigation.ScreenNavigator
import app.sheet.SheetViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The body of a snack-bar sheet, with what it may act on (the navigator, the scope, the controller,
 * the sheet's state and view model); nothing tells its looks, so it draws a plain grey panel.
 */
@OptIn(ExperimentalMaterialApi::class)
class LayoutContent(
    val navigator: ScreenNavigator,
    val scope: CoroutineScope,
    val controller: ContentController,
    val sheetState: ModalBottomSheetState,
    val viewModel: SheetViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxWidth().height(120.dp).background(Color(0xFF2C2C2C)))
    }
}
