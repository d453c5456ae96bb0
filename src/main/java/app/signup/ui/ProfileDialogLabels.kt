package app.signup.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R

/** The labels of the profile image step's two buttons ([ProfileDialogContent]). */
object ProfileDialogLabels {
    /** The first button: on to the preset images. */
    val first: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.signup_profile_image_preset)) }

    /** The second button: back to the nickname. */
    val second: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_back)) }
}
