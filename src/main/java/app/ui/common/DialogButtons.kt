package app.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R

/* The one-callback buttons that app/compose/DelegatingComposable picks from; each runs [onAction]. */

/** A dialog's close button: "Close". */
@Composable
fun dismissDialog(onAction: () -> Unit) = TextButton(onClick = onAction) { Text(stringResource(R.string.common_close)) }

/** The back arrow. */
@Composable
fun backButton(onAction: () -> Unit) = IconButton(onClick = onAction) {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back), tint = Color.White)
}

/** A text button: "OK". */
@Composable
fun textButton(onAction: () -> Unit) = TextButton(onClick = onAction) { Text(stringResource(R.string.common_ok)) }

/** A filled button: "Confirm". */
@Composable
fun actionButton(onAction: () -> Unit) = Button(onClick = onAction) { Text(stringResource(R.string.common_confirm)) }
