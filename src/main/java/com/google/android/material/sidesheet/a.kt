package com.google.android.material.sidesheet

import U.callComposable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R

/** The loading wheel ([j]) under the class name that the preset screen calls it by. */
object a {
    @Composable
    fun j() = j(Modifier)

    /**
     * Two answers as two buttons (app/ui/callbacks/CallbackLambda kind 2), run with [composer]: OK
     * runs [first], Cancel [second].
     */
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(first: () -> Unit, second: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        Row {
            TextButton(onClick = second) { Text(stringResource(R.string.common_cancel)) }
            TextButton(onClick = first) { Text(stringResource(R.string.common_ok)) }
        }
    }
}
