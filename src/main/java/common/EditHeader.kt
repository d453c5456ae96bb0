/*
 * Draws the style editor's top row and a column spacer. The row hands a Back action straight to
 * the view model, which is called as a function, and shows a 24 dp white spinner next to the back
 * arrow only while isConfirmLoading is true. The spacer turns an Int of dp into a fixed-height
 * gap.
 */
package common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.popup.GachaInventoryAction
import com.prinovio.loki.R
import editor.StickerEditViewModel

/**
 * The style editor's header: back (asks first when there are unsaved changes), and progress while
 * the style is saved ([isConfirmLoading]).
 */
@Composable
fun editHeader(onAction: StickerEditViewModel, modifier: Modifier, isConfirmLoading: Boolean) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // The view model is invoked directly with the action, so what Back does is decided there,
        // not here.
        IconButton(onClick = { onAction(GachaInventoryAction.Back) }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back), tint = Color.White)
        }
        // When not loading, nothing takes the spinner's place and the row holds only the button.
        if (isConfirmLoading) CircularProgressIndicator(Modifier.size(24.dp), color = Color.White)
    }
}

/** A gap of [height] dp in a column. */
@Composable
fun verticalSpacer(height: Int) = Spacer(Modifier.height(height.dp))
