package app.chat3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Each time the character's inventory setup (the style it wears) changes, downloads its Live2D
 * asset if it is missing.
 */
class GachaInventorySyncJob(
    private val viewModel: ChatRoomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Launched from BaseChatViewModel's init: one dispatch lets ChatRoomViewModel finish
        // constructing before its properties are read.
        yield()
        viewModel.focusedEpisodeFlow.distinctUntilChanged { old, new -> old?.styleId == new?.styleId }.collect { style ->
            viewModel.preloadLive2DAsset(style)
        }
    }
}
