package header

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.character.screen.MainAction
import typography.AppTypography

/** The recommended list's header: its title. */
fun RecommendHeaderContent(
    @Suppress("UNUSED_PARAMETER") onMainAction: (MainAction) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Text("Recommended", style = AppTypography.body, modifier = Modifier.padding(vertical = 8.dp))
}
