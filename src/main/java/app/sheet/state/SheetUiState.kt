package app.sheet.state

/** A sheet's state: whether it shows ([showSheet]) and the message of its snack bar ([snackBar], none when null). */
data class SheetUiState(val showSheet: Boolean = false, val snackBar: String? = null)
