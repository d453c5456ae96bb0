package gallery

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R

/** The image viewer's close mark, white over its dark backdrop. */
@Composable
fun ViewerCloseIcon() {
    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.common_close), tint = Color.White)
}
