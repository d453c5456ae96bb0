package A

/** Compose's MeasurePolicy under one of its short names (what rememberBoxMeasurePolicy gives). */
typealias y_2 = androidx.compose.ui.layout.MeasurePolicy
