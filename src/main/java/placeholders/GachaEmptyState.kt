package placeholders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import feature.gacha.ui.GachaUiUtils

/** The gacha's empty history, as feature.gacha.ui.GachaUiUtils draws it. */
@Composable
fun GachaEmptyState(modifier: Modifier) = GachaUiUtils.GachaEmptyState(modifier)
