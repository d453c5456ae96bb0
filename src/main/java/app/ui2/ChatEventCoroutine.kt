/*
 * Plays a received message's audio and tells the view model the avatar is playing, but only when
 * the current user has text-to-speech auto-play turned on and a received event is present. A null
 * user or a false or absent setting does nothing.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import app.avatar.state.PlayableState as AvatarMotion
import app.chat3.ChatRoomViewModel
import app.chat3.playAudioSuspend
import com.prinovio.loki.domain.chat.model.ChatEvent
import com.prinovio.loki.domain.user.model.User
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun chatEventCoroutine(currentUser: State<User?>, chatEvent: MutableState<ChatEvent.ChatReceived?>, viewModel: ChatRoomViewModel) {
    if (currentUser.value?.ttsAutoPlaySetting == true) {
        val event = chatEvent.value
        if (event != null) {
            val msgId = event.messageId
            // launch returns at once, so the audio plays in the view model's scope and the avatar
            // update below is sent without waiting for playback to end.
            viewModel.viewModelScope.launch { viewModel.playAudioSuspend(msgId) }
            viewModel.sendMessage(msgId, AvatarMotion.PLAYING)
        }
    }
}
