package app.ui3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The pieces of the R8-merged UiHelpers (out of the build) that the settings screens call. */
object SettingsUiHelpers {
    /** A gap of [size] dp between the rows of a column. */
    @Composable
    fun HorizontalSpace(size: Float) {
        Spacer(Modifier.height(size.dp))
    }
}
