package chatroom

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The content of a root graph route, chosen by [kind]; the screen's results go to [onResult].
 * The root graph passes 0 chat room ([ChatRoomScreen], the first commit's chat room, with the root
 * graph's chat room result handler), 11 the mileage exchange (app.gacha.purchase.TelleBexScreen),
 * 18 alarm preview (alarm.preview.AlarmPreviewScreen), 23 membership (app.membership.ui.MembershipRoute) and 24 gem store
 * (elralin.ElraLinScreen).
 */
fun DestinationContent(
    onResult: (Any?) -> Unit,
    kind: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    when (kind) {
        0 -> ChatRoomScreen(onResult as app.navigation2.ResultNavigationHandler)
        11 -> app.gacha.purchase.TelleBexScreen(onResult)
        18 -> alarm.preview.AlarmPreviewScreen(onResult)
        23 -> app.membership.ui.MembershipRoute(onResult)
        24 -> elralin.ElraLinScreen(onResult)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
