package R

/** material3's ButtonColors under its short name; C_2(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
typealias C_2 = androidx.compose.material3.ButtonColors
