package app.content

import app.container.StateSink

/**
 * Run the reducer action.
 */
internal suspend fun StateSink.runAction(itemId: String) {
    // 선택 토글을 상태에 반영.
    update(ActionLambda(itemId, 0))
}
