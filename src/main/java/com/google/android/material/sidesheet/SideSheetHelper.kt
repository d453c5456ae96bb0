package com.google.android.material.sidesheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import U.callComposable
import U.colorOf

/** The app's composables that R8 put beside the side sheet, as the decompiled lambdas call them. */
object SideSheetHelper {
    /**
     * [text] in [modifier], in the colour [color] (packed); [textStyle] is the style's number in
     * its caller, which gives it no look of its own. Run with the given composer.
     */
    @Suppress("UNUSED_PARAMETER")
    fun StyledText(text: String, textStyle: Int, modifier: Modifier, color: Long, composer: Composer, changed: Int) =
        callComposable(composer) { Text(text, modifier, color = colorOf(color)) }
}
