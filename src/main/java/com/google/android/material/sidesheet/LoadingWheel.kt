package com.google.android.material.sidesheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The loading overlay of the login screen (its callers import it under this name): a 40 dp
 * spinning wheel, tagged "loadingWheel", in the middle of a box that fills [modifier]'s area.
 */
@Composable
fun j(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
) {
    Box(modifier.fillMaxSize()) {
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp).align(Alignment.Center).testTag("loadingWheel"),
            color = color,
        )
    }
}
