/*
 * Same branching as ResultChoiceFlow: success shows the sheet, failure hides it.
 */
package alarm.tts2

import R.ModalSheetState

internal suspend fun ResultChoiceFlowAlt(isSuccess: Boolean, sheetState: ModalSheetState) {
    if (isSuccess) {
        sheetState.show()
    } else {
        sheetState.hide()
    }
}
