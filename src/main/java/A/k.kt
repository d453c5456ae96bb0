package A

/** foundation-layout's Arrangement.HorizontalOrVertical (what spacedBy gives) under its short name. */
typealias k = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
