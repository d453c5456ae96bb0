package app.ui.effects

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A rare card's effect [id] ([app.ui.loading.LoadingText]), still or not ([gifOff]). */
@Composable
fun LoadingText(id: Int, modifier: Modifier, gifOff: Boolean = false) = app.ui.loading.LoadingText(id, modifier, !gifOff)
