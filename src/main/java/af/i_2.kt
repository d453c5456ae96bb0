package af

/** Kotlin's text functions (StringsKt) under the short names that the decompiled code calls. */
object i_2 {
    /** padStart: [text] padded at its start with [padChar] to [length] characters. */
    @JvmStatic
    fun x0(text: String, length: Int, padChar: Char): String = text.padStart(length, padChar)
}
