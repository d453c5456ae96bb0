package app.sheet

import androidx.lifecycle.ViewModel
import app.sheet.state.SheetUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** Holds a sheet's state ([uiState]); its snack bar's message goes once the snack bar is dismissed. */
class SheetViewModel : ViewModel() {
    private val state = MutableStateFlow(SheetUiState())
    val uiState: StateFlow<SheetUiState> = state

    fun clearSnackBarStateOnDismiss() {
        state.update { it.copy(snackBar = null) }
    }
}
