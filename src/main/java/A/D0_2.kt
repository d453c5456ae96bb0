package A

/** Compose's MeasurePolicy under one of its short names (what rowMeasurePolicy gives). */
typealias D0_2 = androidx.compose.ui.layout.MeasurePolicy
