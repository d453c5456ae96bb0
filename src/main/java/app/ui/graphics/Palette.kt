package app.ui.graphics

/** Colours that the decompiled composables pass as packed longs. */
object Palette {
    /** The tint of a plain icon: white, as the text on the app's dark screens. */
    @JvmField
    val ICON_TINT: Long = 0xFFFFFFFFL shl 32
}
