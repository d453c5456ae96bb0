package app.content

import app.container.StateSink

/**
 * Reduces the saving state into the screen state.
 */
internal suspend fun StateSink.emitSignal() {
    // 저장 중 상태로 전환.
    update { copy(saving = true) }
}
