package com.google.android.material.sidesheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The loading wheel ([j]) under the class name that the preset screen calls it by. */
object a {
    @Composable
    fun j() = j(Modifier)
}
