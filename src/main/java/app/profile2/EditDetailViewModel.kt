/*
 * Holds which profile detail is being edited, taken from the editDetailArg index in saved state,
 * or ID when that argument is missing.
 */
package app.profile2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.ui.profile.ProfileItemType as EditDetail

class EditDetailViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val editDetailState: MutableStateFlow<EditDetail> = MutableStateFlow(EditDetail.ID)

    init {
        val editDetail: Int? = savedStateHandle["editDetailArg"]
        // The index picks from entries by position; one outside their range throws.
        editDetail?.let { index ->
            editDetailState.update { EditDetail.entries[index] }
        }
    }
}
