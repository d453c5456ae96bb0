package motion

import androidx.compose.foundation.MutatePriority

/**
 * Runs an [OffsetAnimationCoroutine] for the host's fling state inside a
 * scroll with [MutatePriority.UserInput].
 */
class UserInputCoroutine(
    private val owner: PagerHost,
) {
    suspend fun run() {
        val state = owner.flingState
        // This priority cancels a running scroll of Default or UserInput priority.
        val priority = MutatePriority.UserInput
        val block = OffsetAnimationCoroutine(state)
        state.scrollState.scroll(priority, block::run)
    }
}
