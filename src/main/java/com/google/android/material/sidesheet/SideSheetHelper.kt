package com.google.android.material.sidesheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import U.callComposable
import U.colorOf

/** The app's composables that R8 put beside the side sheet, as the decompiled lambdas call them with an explicit composer. */
object SideSheetHelper {
    /** A progress ring in [color] (a packed Color; 0 for white), centred in [modifier] (the whole space when null). */
    @JvmStatic
    fun LoadingIndicator(changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier?) =
        callComposable(composer) {
            Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = if (color == 0L) Color.White else Color(color.toULong()))
            }
        }

    /**
     * [text] in [modifier], in the colour [color] (packed); [textStyle] is the style's number in
     * its caller, which gives it no look of its own. Run with the given composer.
     */
    @Suppress("UNUSED_PARAMETER")
    fun StyledText(text: String, textStyle: Int, modifier: Modifier, color: Long, composer: Composer, changed: Int) =
        callComposable(composer) { Text(text, modifier, color = colorOf(color)) }
}
