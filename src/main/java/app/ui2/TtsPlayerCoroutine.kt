package app.ui2

import R.ModalSheetState
import kotlinx.coroutines.CoroutineScope

// Hides the sheet, then runs the dismiss action.
fun TtsPlayerCoroutine(
    scaffoldState: ModalSheetState,
    onDispose: DismissAction,
): suspend CoroutineScope.() -> Unit = {
    scaffoldState.hide()
    onDispose.invoke()
}
