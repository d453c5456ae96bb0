package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R
import theme.appTypography

/** A dialog's confirm button label: "Confirm", white on the button's black. */
val dialogButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.common_confirm), style = appTypography.label.copy(color = Color.White))
}
