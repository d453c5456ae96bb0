package scopes

/** The scope of a material3 button's content (a row), under the name that decompiled code names. */
typealias ButtonScope = androidx.compose.foundation.layout.RowScope
