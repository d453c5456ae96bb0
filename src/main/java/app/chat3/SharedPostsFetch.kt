/*
 * Loads shared posts through the holder's chat room session and, on success, publishes them to the
 * holder's flow and the SharedPostsStore's current entry before setting Idle; a failure sets a
 * Failed state carrying the converted error.
 */
package app.chat3

import app.alert.toUiEffect
import app.sharedposts.SharedPostsStore
import app.uistate.Failed
import app.events.Idle
import com.prinovio.loki.domain.chat.model.SharedPostsPagingResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

class SharedPostsFetch(private val holder: ChatRoomSessionHolder) {
    suspend fun run() {
        val result = holder.chatRoomSession.load()
        if (result.isSuccess()) {
            val data = (result as ServiceResult.Success).data as SharedPostsPagingResult
            holder._sharedPosts.emit(data.posts)
            SharedPostsStore.current.posts = data.posts
            holder.setState(Idle)
        }
        if (result is ServiceResult.Failure) {
            holder.setState(Failed(result.toUiEffect()))
        }
    }
}
