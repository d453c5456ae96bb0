/*
 * Starts text-to-speech playback for a message. The previously pending message is reset to
 * playable and the new one is marked loading before its audio is fetched. On success the media URI
 * is emitted, the fetch state goes idle and the message is marked playing. On failure the message
 * reverts to playable.
 */
package app.chat3

import android.net.Uri
import app.alert.toUiEffect
import app.analytics.event.ClickReceiveMessageTTSPlay
import app.analytics2.TrackingManager
import app.avatar.state.PlayableState as PlaybackState
import com.prinovio.loki.domain.core.ServiceResult
import kotlinx.coroutines.flow.update

suspend fun ChatRoomViewModel.playAudioSuspend(audioUrl: String) {
    pendingText?.let { previous ->
        sendMessage(previous, PlaybackState.PLAYABLE)
    }
    // pendingText is still set after a success, so the next call resets this message to playable.
    pendingText = audioUrl
    sendMessage(audioUrl, PlaybackState.LOADING)
    // While a fetch is loading, only the message states above are updated.
    if (_fetchStateFlow.value == app.events.Loading) {
        return
    }
    when (val resp = chatRoomUseCase.getChatTextToSpeechAudio(chatRoomId, audioUrl)) {
        is ServiceResult.Success -> {
            val media = resp.data
            val character = selectedChatFlow.value
            TrackingManager.dispatchEvent(
                event = ClickReceiveMessageTTSPlay(
                    charId = character?.id ?: "",
                    charName = character?.name ?: "",
                    chatRoomId = chatRoomId
                ),
                groups = null
            )
            selectedChatRoomIdFlow.emit(Uri.parse(media.mediumUrl))
            _fetchStateFlow.update { app.events.Idle }
            sendMessage(audioUrl, PlaybackState.PLAYING)
        }
        is ServiceResult.Failure -> {
            emitEvent(app.events.ServerErrorAction(resp.toUiEffect()))
            sendMessage(audioUrl, PlaybackState.PLAYABLE)
            pendingText = null
        }
        ServiceResult.Loading -> {}
    }
}
