package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.navigation.Back

/**
 * [FollowingScreen] as a route's restart lambda (NavResultContent) runs it, with its [composer]:
 * its back goes to [onNavResult] as [Back], as the following list route's does.
 */
@Suppress("UNCHECKED_CAST")
fun FollowingScreen(onNavResult: (Any?) -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { FollowingScreen(navigateBack = { onNavResult(Back) }) }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
