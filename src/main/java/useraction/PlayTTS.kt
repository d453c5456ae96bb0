/*
 * A view event that requests TTS playback for the chat with this id.
 */
package useraction

data class PlayTTS(val chatId: String) : ViewEvent()
