/*
 * Parses raw socket JSON and turns each recognized message into work for the chat layer. A payload
 * is acted on only when it is an object with an "identifier" key and a "message" object; the
 * message's "action" string picks a branch, and unknown actions are dropped. Some branches build
 * ChatEvent values and publish them through chatRepository on the calling thread. Others hand this
 * handler and the raw message object to a helper launched in scope, so that work runs later on the
 * IO dispatcher.
 */
package app.chat2

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.prinovio.loki.data.core.dtos.ChargedElectricDto
import com.prinovio.loki.data.core.dtos.ChatDto
import com.prinovio.loki.data.core.dtos.ChatRoomModeInSocket
import com.prinovio.loki.data.core.dtos.EpisodePopUpDto
import com.prinovio.loki.domain.chat.model.ChatEvent
import com.prinovio.loki.domain.chat.repository.ChatRepository
import com.prinovio.loki.domain.contents.repository.CharactersRepository
import com.prinovio.loki.domain.user.repository.MeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatSocketHandler(
  val chatRepository: ChatRepository,
  val meRepository: MeRepository,
  val charactersRepository: CharactersRepository,
) {
  /**
   * Shared by every launched branch; its jobs run on the IO dispatcher, apart from the thread that
   * called handleSocketEvent.
   */
  val scope = CoroutineScope(kotlinx.coroutines.Dispatchers.IO)

  /**
   * Unless a DTO overrides a name, camelCase fields are read from snake_case keys, so
   * episodeNumber comes from "episode_number".
   */
  val gson = GsonBuilder()
    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    .create()

  fun handleSocketEvent(json: String?) {
    // Gson returns null for null or empty input, so such input becomes an empty object, which has
    // no identifier and is ignored.
    val jsonObj = gson.fromJson(json, JsonObject::class.java) ?: JsonObject()
    // Messages without an identifier are ignored
    val identifier = jsonObj.has("identifier")
    if (identifier) {
      // When "message" is missing, nothing happens for this payload.
      jsonObj.getAsJsonObject("message")?.let { messageObj ->
        when (messageObj["action"].asString) {
          "user_text_chat" -> scope.launch {
            // Launched in scope, so it finishes after handleSocketEvent has returned; the helper
            // gets this handler and the whole message object.
            UpdateUserTextChatUseCaseImpl(this@ChatSocketHandler, messageObj)
          }

          "chat_room_mode_change" -> {
            // Turns the "mode" value into the socket enum; toScenario below is true only when it
            // equals Scenario.
            val modeInSocket = gson.fromJson(
              messageObj["mode"],
              ChatRoomModeInSocket::class.java,
            )
            val modeUpdatedEvent = ChatEvent.ScenarioChatModeUpdated(
              chatRoomId = messageObj["chat_room"].asString,
              toScenario = modeInSocket == ChatRoomModeInSocket.Scenario,
            )
            val chatRoomEvent = ChatEvent.ChatRoomModeChanged(
              chatRoomId = messageObj["chat_room"].asString,
              chatRoomMode = modeInSocket.toDomain(),
            )
            // Two events go out for one message, the scenario flag first and then the general mode
            // change, and both take the room from the "chat_room" key.
            chatRepository.publishEvent(modeUpdatedEvent)
            chatRepository.publishEvent(chatRoomEvent)
          }

          "rapport_score_change" -> {
            scope.launch {
              UpdateRapportUseCaseImpl(
                socketHandler = this@ChatSocketHandler,
                messageObj = messageObj,
              )
            }
          }

          "red_badge" -> {
            scope.launch {
              UpdateRedBadgeUseCaseImpl(
                socketHandler = this@ChatSocketHandler,
                messageObj = messageObj,
              )
            }
          }

          "chat_room_episode" -> {
            // The popup fields come from the nested "episode_pop_up" object, while the room ID
            // sits one level up under "chat_room_id".
            val event = gson.fromJson(
              messageObj.getAsJsonObject("episode_pop_up"),
              EpisodePopUpDto::class.java,
            )
            val chatRoomId = messageObj["chat_room_id"].asString
            chatRepository.publishEvent(
              ChatEvent.EpisodeReceived(
                chatRoomId = chatRoomId,
                episodeId = event.episodeId,
                title = event.title,
                message = event.message,
                episodeNumber = event.episodeNumber,
                episodeTitle = event.episodeTitle,
                episodeDescription = event.episodeDescription,
                thumbnail = event.thumbnail,
              )
            )
          }

          "character_chat_generate_start" -> {
            // Start sets inputting to true, and the matching end action below sets it to false for
            // the same room.
            val chatRoomId = messageObj["chat_room_id"].asString
            chatRepository.publishEvent(
              ChatEvent.OpponentInputtingChat(
                chatRoomId = chatRoomId,
                inputting = true,
              )
            )
          }

          "character_chat_generate_end" -> {
            val chatRoomId = messageObj["chat_room_id"].asString
            chatRepository.publishEvent(
              ChatEvent.OpponentInputtingChat(
                chatRoomId = chatRoomId,
                inputting = false,
              )
            )
          }

          "tts_auto_play_closed" -> scope.launch {
            TtsAutoPlayClosedUseCaseImpl(
              socketHandler = this@ChatSocketHandler,
              messageObj = messageObj,
            )
          }

          "user_chat_violated" -> scope.launch {
            UserChatViolatedUseCaseImpl(
              socketHandler = this@ChatSocketHandler,
              messageObj = messageObj,
            )
          }

          "character_chat_create" -> {
            // A missing "chat" object yields null here, so no handler is launched for it.
            val personaChatDto = gson.fromJson(messageObj.getAsJsonObject("chat"), ChatDto::class.java)
            // The !! turns a null parse into a failure that runCatching captures, so a message
            // without "electric" still has its chat handled.
            val electricDto = kotlin.runCatching {
              gson.fromJson(
                messageObj.getAsJsonObject("electric"),
                ChargedElectricDto::class.java
              )!!
            }
            personaChatDto?.let {
              scope.launch {
                // Launched asynchronously, so the ElectricChanged event below may be published
                // before this handler runs.
                MessageHandler(
                  chatSocketHandler = this@ChatSocketHandler,
                  chatDto = it,
                  personaChatDto = it,
                )
              }
            }
            // Only a charge that parsed publishes ElectricChanged, which copies every DTO field
            // one to one.
            electricDto
              .onSuccess {
                chatRepository.publishEvent(
                  ChatEvent.ElectricChanged(
                    id = it.id,
                    characterId = it.characterId,
                    chatRoomId = it.chatRoomId,
                    createdAt = it.createdAt,
                    updatedAt = it.updatedAt,
                    prevElectric = it.prevElectric,
                    currentElectric = it.currentElectric,
                    variantElectric = it.variantElectric,
                  )
                )
              }
          }

          "next_preset" -> {
            // Reads the room from "chat_room", as the mode change branch does, not from
            // "chat_room_id".
            val chatRoomId = messageObj["chat_room"].asString
            chatRepository.publishEvent(
              ChatEvent.NextPreset(
                chatRoomId = chatRoomId,
              )
            )
          }

          else -> Unit
        }
      }
    }
  }
}
