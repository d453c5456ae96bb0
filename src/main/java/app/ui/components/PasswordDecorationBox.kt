package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * The passcode field's decoration (the passcode setup's BasicTextField): the field itself over a
 * line, at least 160dp wide. [password] is what has been typed so far.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PasswordDecorationBox(password: String, innerTextField: @Composable () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.widthIn(min = 160.dp), contentAlignment = Alignment.Center) {
            innerTextField()
        }
        HorizontalDivider(Modifier.width(160.dp), 1.dp, AppColors.textPrimary)
    }
}

/** A vertical gap of [height] dp. */
@Composable
fun VerticalSpacer(height: Int) {
    Spacer(Modifier.height(height.dp))
}

/** [VerticalSpacer] run with [composer], as decompiled composable lambdas call it. */
@Suppress("UNUSED_PARAMETER")
@JvmName("verticalSpacerWithComposer")
fun VerticalSpacer(height: Int, composer: Composer, changed: Int) = U.callComposable(composer) { VerticalSpacer(height) }
