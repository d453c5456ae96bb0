package app.ui.common

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** Takes the system back press while on screen: [onBack] runs in its place. */
@Composable
fun backHandler(onBack: () -> Unit) = BackHandler(onBack = onBack)

/** [backHandler] by the name that the gacha collection (app.actions.GachaCollectionScreen) calls it. */
@Composable
fun BackHandler(onBack: () -> Unit) = backHandler(onBack)
