package D0

/** Compose's MeasurePolicy under one of its short names (what maybeCachedBoxMeasurePolicy gives). */
typealias I_2 = androidx.compose.ui.layout.MeasurePolicy
