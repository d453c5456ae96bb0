/*
 * Turns a single UI callback value into chat room actions, with the kind fixed by which
 * constructor built the handler. One path receives a Uri, starts the recent-episode autoplay in
 * the view model scope and then navigates to it as a deep link. The other path receives a
 * DialogAction and either reports the dialog dismissed through navigation or dispatches LikeEvent
 * to the view model.
 */
package app.ui2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.chat3.AutoPlayRecentEpisode
import app.chat3.ChatRoomViewModel
import app.events.LikeEvent
import app.navigation2.ResultNavigationHandler
import app.ui.DeepLinkNavigate
import app.ui.DialogAction
import app.ui.DialogDismissed
import kotlinx.coroutines.launch

class EventHandler private constructor(
    @JvmField val kind: Int,
    @JvmField val navigation: ResultNavigationHandler,
    @JvmField val viewModel: ChatRoomViewModel,
) : (Any?) -> Any? {

    /**
     * Argument order alone picks the behaviour. Navigation first gives kind 1 (dialog actions),
     * and view model first gives kind 0 (deep links).
     */
    constructor(navigation: ResultNavigationHandler, viewModel: ChatRoomViewModel) : this(1, navigation, viewModel)

    constructor(viewModel: ChatRoomViewModel, navigation: ResultNavigationHandler) : this(0, navigation, viewModel)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val uri = value as Uri
                val navigation = this.navigation
                val viewModel = this.viewModel
                // launch returns at once, so the deep link navigation below is issued without
                // waiting for the autoplay coroutine to finish.
                viewModel.viewModelScope.launch(block = AutoPlayRecentEpisode(viewModel))
                navigation.invoke(DeepLinkNavigate(uri))
            }
            else -> {
                val dialogAction = value as DialogAction
                val navigation = this.navigation
                when (dialogAction) {
                    DialogAction.DISMISS -> navigation.invoke(DialogDismissed)
                    DialogAction.CONFIRM -> viewModel.dispatch(LikeEvent)
                }
            }
        }
        return Unit
    }
}
