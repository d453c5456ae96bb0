package app.alarm.ui

/** A bottom sheet's state: material3's SheetState. */
typealias BottomSheetState = androidx.compose.material3.SheetState
