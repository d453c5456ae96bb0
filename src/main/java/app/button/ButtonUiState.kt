package app.button

/** The look, state and size of a button, as screens name [LkButtonUiState]. */
typealias ButtonUiState = LkButtonUiState
