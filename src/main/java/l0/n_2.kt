package l0

/** material3's TextFieldColors, under its obfuscated name. */
typealias n_2 = androidx.compose.material3.TextFieldColors
