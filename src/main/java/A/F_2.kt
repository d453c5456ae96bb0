package A

/** Compose's MeasurePolicy under one of its short names (what columnMeasurePolicy gives). */
typealias F_2 = androidx.compose.ui.layout.MeasurePolicy
