package app.feed

import app.container.StateSink
import app.result.SavedPostsScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The saved posts' selection container: holds the screen's [state] and runs the intents that
 * are submitted to it (app.episode3.EpisodeClickAction submits a post's selection toggle) in
 * [scope], each with a handle on that state.
 */
class SetNicknameState(initial: SavedPostsScreenState, private val scope: CoroutineScope) {
    private val states = MutableStateFlow<Any?>(initial)
    private val sideEffects = Channel<Any?>(Channel.UNLIMITED)

    @Suppress("UNCHECKED_CAST")
    val state: StateFlow<SavedPostsScreenState> get() = states as StateFlow<SavedPostsScreenState>

    /** Runs [intent] on the state; [registerIdling] is the caller's flag for idling-aware runs. */
    fun submit(@Suppress("UNUSED_PARAMETER") registerIdling: Boolean, intent: suspend (StateSink) -> Unit) {
        scope.launch { intent(StateSink(states, sideEffects)) }
    }
}
