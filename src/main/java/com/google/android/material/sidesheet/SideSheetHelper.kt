package com.google.android.material.sidesheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Helpers of the chat room's stage that it calls with an explicit composer. */
object SideSheetHelper {
    /** A progress ring in [color] (a packed Color; 0 for white), centred in [modifier] (the whole space when null). */
    @JvmStatic
    fun LoadingIndicator(changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier?) =
        U.callComposable(composer) {
            Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = if (color == 0L) Color.White else Color(color.toULong()))
            }
        }
}
