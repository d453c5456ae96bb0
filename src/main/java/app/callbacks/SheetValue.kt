package app.callbacks

/** Material3's sheet values, as the comments sheet's code names them. */
typealias SheetValue = androidx.compose.material3.SheetValue
