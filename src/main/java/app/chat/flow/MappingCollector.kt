/*
 * Defines a single collector that sits between an upstream flow and a downstream collector and
 * picks one fixed behaviour per instance from the integer kind given at construction. Each value
 * arriving through emit is either dropped unless it is a particular ChatEvent subtype, reduced to
 * one field or boolean, or converted into UI state objects with Compose colors. The result is
 * forwarded downstream within the same suspend call. The instance keeps no mutable state. Casts
 * are not checked against kind, so an upstream value of the wrong type makes a cast branch throw
 * ClassCastException.
 */
package app.chat.flow

import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt
import androidx.datastore.preferences.core.Preferences
import app.avatar.state.ChatRoomCharacterState
import app.avatar.state.ChatRoomSearchedItemState
import app.avatar.state.ChatRoomState
import app.chat.ChatItem
import app.chat.ChatMessages
import app.chat.EvaluationLabelModel
import app.chat.preferences.GachaResultRestoreRepositoryImpl
import alertdialog.ReportDialogItem
import app.flow2.ChatFlowCollector
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.chat.model.ChatEvent
import com.prinovio.loki.domain.chat.model.ChatRoom
import com.prinovio.loki.domain.contents.model.Character
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.dataOrNull
import com.prinovio.loki.domain.policy.model.Enums
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.persistentListOf
import preferences.PreferenceKeys
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Filters or maps each value according to [kind] before passing it on to [downstream].
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : ChatFlowCollector {
    /**
     * Suspends until downstream.emit returns, so the upstream producer waits for the downstream
     * consumer on every value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Filter branches (0, 3–5, 7–15) silently drop any non-matching value, so downstream
            // only ever receives that one subtype.
            0 -> if (value is ChatEvent.ElectricChanged) downstream.emit(value)
            // Inverts the flag, so true becomes false; a null value fails the cast.
            1 -> downstream.emit((value as Boolean).not())
            // Emits whatever is stored under DRAW_ID_KEY in this Preferences snapshot, or null
            // when the key has never been written.
            2 -> downstream.emit((value as Preferences)[GachaResultRestoreRepositoryImpl.DRAW_ID_KEY])
            3 -> if (value is ChatEvent.EpisodeChat) downstream.emit(value)
            4 -> if (value is ChatEvent.EpisodeReceived) downstream.emit(value)
            5 -> if (value is ChatItem) downstream.emit(value)
            // Unlike kind 5, this branch does not filter, so any value that is not a ChatItem
            // throws instead of being skipped.
            6 -> downstream.emit((value as ChatItem).subtitle)
            7 -> if (value is ChatEvent.NextPreset) downstream.emit(value)
            8 -> if (value is ChatEvent.TtsAutoPlayClosed) downstream.emit(value)
            9 -> if (value is ChatEvent.UserChatViolated) downstream.emit(value)
            10 -> if (value is ChatEvent.TtsAutoPlayClosed) downstream.emit(value)
            11 -> if (value is ChatEvent.NetworkStatusChange) downstream.emit(value)
            12 -> if (value is ChatEvent.OpponentInputtingChat) downstream.emit(value)
            13 -> if (value is ChatEvent.ScenarioChatModeUpdated) downstream.emit(value)
            14 -> if (value is ChatEvent.ChatRoomModeChanged) downstream.emit(value)
            15 -> if (value is ChatEvent.ChatReceived) downstream.emit(value)
            16 -> {
                // backgroundColor is parsed with toColorInt, which throws on an unparseable
                // string; for example "#FF0000" becomes the opaque int 0xFFFF0000.
                val room = value as ChatRoom
                downstream.emit(
                    ChatRoomState(
                        chatRoomId = room.id,
                        characterName = room.characterName,
                        characterId = room.characterId,
                        backgroundImageUrl = room.roomBackgroundUrl,
                        chatBackgroundColor = Color(room.backgroundColor.toColorInt()),
                        isScenarioMode = room.isScenarioMode
                    )
                )
            }
            17 -> {
                // A null Character is forwarded as null rather than dropped, so downstream can
                // clear its character state.
                val char = value as Character?
                downstream.emit(
                    char?.let {
                        // Portrait and chat-room background images are optional and yield null
                        // URLs when absent, while profileImage is read without a null check.
                        ChatRoomCharacterState(
                            id = it.id,
                            chatTextColor = Color(it.textColor.toColorInt()),
                            annotatedTextColor = Color(it.annotatedChatColor.toColorInt()),
                            name = it.name,
                            profileImageUrl = it.profileImage.mediumUrl,
                            portraitBackgroundImageUrl = it.portraitBackgroundImage?.mediumUrl,
                            chatRoomBackgroundImageUrl = it.chatRoomBackgroundImage?.mediumUrl,
                        )
                    }
                )
            }
            // Only the items list is forwarded; the rest of the ChatMessages wrapper is discarded.
            18 -> downstream.emit((value as ChatMessages).items)
            // Yields true only for CONNECTED; every other status maps to false.
            19 -> downstream.emit((value as ChatEvent.NetworkStatusChange).status == ChatEvent.NetworkStatusChange.Status.CONNECTED)
            20 -> downstream.emit((value as ChatEvent.OpponentInputtingChat).isInputting)
            21 -> downstream.emit((value as ChatRoom).mode)
            22 -> downstream.emit((value as ChatEvent.ChatRoomModeChanged).mode)
            23 -> {
                // When the result carries no data, dataOrNull returns null and the loop is
                // skipped, so an empty immutable list is emitted instead of nothing.
                val dto = value as ServiceResult<Enums>
                val labels = buildList {
                    dto.dataOrNull()?.evaluationLabels?.forEach {
                        add(
                            EvaluationLabelModel(id = it.id, label = it.label)
                        )
                    }
                }
                downstream.emit(labels.toImmutableList())
            }
            24 -> {
                // Each pair becomes one search item in input order: lastChat and lastChatId come
                // from the chat, and everything else comes from the room. parseColor throws on a
                // malformed color string.
                val ls = value as List<Pair<ChatRoom, Chat>>
                downstream.emit(
                    buildList {
                        ls.forEach {
                            val (room, chat) = it
                            add(
                                ChatRoomSearchedItemState(
                                    id = room.id,
                                    characterId = room.characterId,
                                    characterName = room.characterName,
                                    characterDescription = room.characterIntro,
                                    characterVerified = room.verified,
                                    profileUrl = room.profileThumbnailImageUrl,
                                    followed = room.followed,
                                    lastChat = chat.message,
                                    lastChatId = chat.id,
                                    updatedAt = room.updatedAt,
                                    unreadCount = room.unreadMessagesCount,
                                    chatBackgroundColor = Color(android.graphics.Color.parseColor(room.backgroundColor)),
                                    chatTextColor = Color(android.graphics.Color.parseColor(room.textColor)),
                                    rapportGradeImageUrl = room.rapportGrade
                                )
                            )
                        }
                    }
                )
            }
            25 -> {
                // Builds the same item shape as kind 24 from bare rooms, taking lastChat from
                // room.lastMessage and setting lastChatId to null for every item.
                val ls = value as List<ChatRoom>
                downstream.emit(
                    buildList {
                        ls.forEach { room ->
                            add(
                                ChatRoomSearchedItemState(
                                    id = room.id,
                                    characterId = room.characterId,
                                    characterName = room.characterName,
                                    characterDescription = room.characterIntro,
                                    characterVerified = room.verified,
                                    profileUrl = room.profileThumbnailImageUrl,
                                    followed = room.followed,
                                    lastChat = room.lastMessage,
                                    lastChatId = null,
                                    updatedAt = room.updatedAt,
                                    unreadCount = room.unreadMessagesCount,
                                    chatBackgroundColor = Color(android.graphics.Color.parseColor(room.backgroundColor)),
                                    chatTextColor = Color(android.graphics.Color.parseColor(room.textColor)),
                                    rapportGradeImageUrl = room.rapportGrade
                                )
                            )
                        }
                    }
                )
            }
            26 -> {
                // The value passes through unchanged, and only after downstream has handled it
                // does the 30 ms pause start.
                downstream.emit(value)
                // Because emit does not return until the delay ends, the upstream producer cannot
                // send its next value for at least 30 ms after each one.
                delay(30L)
            }
            27 -> {
                val dto = value as ServiceResult<Enums>
                // On success, each report reason becomes a ReportDialogItem in order; with no
                // data, an empty persistent list is emitted.
                val reasons = dto.dataOrNull()?.let { enums ->
                    buildList {
                        enums.reportReasons.forEach {
                            add(ReportDialogItem(id = it.id, reason = it.reason))
                        }
                    }.toImmutableList()
                } ?: persistentListOf()
                downstream.emit(reasons)
            }
            28 -> {
                val dto = value as ServiceResult<ChatEvent>
                // Unwraps the result and emits the event on success, or null otherwise; null is
                // still emitted rather than skipped.
                downstream.emit(dto.dataOrNull())
            }
            else -> {
                // Catches every kind not listed above, including negative values and values above
                // 28. It reads intKey from the Preferences snapshot and emits 0 when the key is
                // unset.
                downstream.emit((value as Preferences)[PreferenceKeys.intKey] ?: 0)
            }
        }
    }
}
