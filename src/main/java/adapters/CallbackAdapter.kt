package adapters

import app.chat3.ChatEventConsumer
import app.chat3.ChatRoomViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * The chat room's consumer of the app bus's events, as ChatScreenSetupAction subscribes it: the
 * room's ChatEventConsumer of the same kind.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(viewModel: ChatRoomViewModel, kind: Int) : Consumer<Any> by ChatEventConsumer(viewModel, kind) as Consumer<Any>
