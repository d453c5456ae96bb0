package U

/** Compose's Composer under the short name that the decompiled code uses. */
typealias l_2 = androidx.compose.runtime.Composer
