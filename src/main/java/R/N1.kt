package R

/** material3's SheetState under its short name. */
typealias N1 = androidx.compose.material3.SheetState
