/*
 * Waits 500 ms and then clears hideRequested. It reports SheetDismissed through onDismiss only
 * while dismissable is true.
 */
package app.ui.tts

import androidx.compose.runtime.MutableState
import app.actions.SheetDismissed
import kotlinx.coroutines.delay

suspend fun HideSheetAfterDelay(onDismiss: (Any?) -> Unit, hideRequested: MutableState<Boolean>, dismissable: MutableState<Boolean>){
    delay(500)
    hideRequested.value = false
    if(dismissable.value) onDismiss.invoke(SheetDismissed)
}
