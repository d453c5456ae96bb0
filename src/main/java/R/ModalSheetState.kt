package R

/** The state of a modal bottom sheet (Compose material): shows and hides the sheet. */
typealias ModalSheetState = androidx.compose.material.ModalBottomSheetState
