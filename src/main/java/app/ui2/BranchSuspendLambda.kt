/*
 * Suspends until the bottom sheet matches the settings' visible flag: it shows the sheet when the
 * flag is true and hides it otherwise.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.material3.SheetState
import app.avatar.state.AutoPlayBottomSheetState

private suspend fun BranchSuspendLambda(settings: AutoPlayBottomSheetState, drawerState: SheetState) {
    if (settings.visible) {
        drawerState.show()
    } else {
        drawerState.hide()
    }
}
