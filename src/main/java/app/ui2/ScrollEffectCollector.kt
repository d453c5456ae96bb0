@file:Suppress("SUPERTYPE_IS_EXTENSION_FUNCTION_TYPE")

package app.ui2

import androidx.compose.ui.input.pointer.PointerInputScope

class ScrollEffectCollector(
    private val onScrollRequest: ChatRoomCharacterState
) : suspend PointerInputScope.() -> Unit {
    override suspend fun invoke(effectScope: PointerInputScope) {
        // Suspends for as long as the collector runs, which is until this pointer input is
        // cancelled.
        effectScope.awaitPointerEventScope(ScrollToLatestCollector(onScrollRequest))
    }
}
