package x

/**
 * The comments sheet's drag state (foundation's AnchoredDraggableState over material3's sheet
 * values) under its obfuscated name, as app.callbacks' sheet code names its type.
 */
typealias u_2 = androidx.compose.foundation.gestures.AnchoredDraggableState<androidx.compose.material3.SheetValue>
