/*
 * Exposes one derived value of a state holder as a no-argument function, with kind choosing the
 * projection. Each invoke reads state.value afresh, so the result follows the state's latest value
 * rather than its value at construction. Most kinds cast or convert the value directly. The others
 * pick a field, compare it with a constant or measure a list.
 */
package app.gacha.ui

import b1.a
import U.b1_2
import app.alarm.ui.BottomSheetState
import app.avatar.state.ChatRoomScreenState
import app.avatar.state.DialogState
import app.avatar.state.EpisodeContent
import app.avatar.state.EpisodeReceivedState
import app.character.state.StickerLayerState
import app.collection.CollectionInfoState
import app.event.EditDetailUpdateScreenState
import app.event.IdValidationResult
import app.event.NicknameValidationResult
import app.home.HomeState
import app.home.NoParticipants
import app.home.Participants
import app.home.ParticipantsState
import com.prinovio.loki.domain.user.model.User
import kotlin.NoWhenBranchMatchedException

public class StateReader(
                        public val state: b1_2,
                        public val kind: Int,
                        ) : Re.a_2 {
    override fun invoke(): Any? {
        // kind must match the type held in state, or the cast throws ClassCastException. Kinds
        // outside 0 to 19 fall through to the Boolean cast after the when.
        when (this.kind) {
            // Kinds 0 and 1 accept any Number, so an Int of 3 comes back as 3.0f.
            0 -> return (this.state.value as Number).toFloat()
            1 -> return (this.state.value as Number).toFloat()
            2 -> return this.state.value as Boolean
            3 -> return this.state.value as Boolean
            4 -> {
                // A null at any step of the chain gives false, since null is never an
                // EpisodeContent.
                val contentState: ChatRoomScreenState? = this.state.value as ChatRoomScreenState?
                val receivedState: EpisodeReceivedState? = contentState?.episodeReceivedState
                val dialogState: DialogState? = receivedState?.dialogState
                return dialogState is EpisodeContent
            }
            5 -> return this.state.value as User
            6 -> {
                // Builds a new b1.e_2 from the a field of the current value instead of returning
                // the value itself.
                val size = (this.state.value as b1.e_2).a
                return b1.e_2(size)
            }
            7 -> {
                val infoState: CollectionInfoState = this.state.value as CollectionInfoState
                return infoState.alpha
            }
            8 -> {
                val infoState2: CollectionInfoState = this.state.value as CollectionInfoState
                // count is a function and is invoked on every read, so its result is not kept
                // here.
                return infoState2.count.invoke()
            }
            9 -> {
                val infoState3: CollectionInfoState = this.state.value as CollectionInfoState
                return infoState3.label
            }
            10 -> return this.state.value as StickerLayerState
            11 -> {
                val list: List<*> = this.state.value as List<*>
                return list.size
            }
            12 -> {
                val state2: EditDetailUpdateScreenState = this.state.value as EditDetailUpdateScreenState
                // Kinds 12 and 13 read the same inputState but test it against the ON_DEBOUNCE of
                // two different result types.
                return (state2.inputState == IdValidationResult.ON_DEBOUNCE)
            }
            13 -> {
                val state3: EditDetailUpdateScreenState = this.state.value as EditDetailUpdateScreenState
                return (state3.inputState == NicknameValidationResult.ON_DEBOUNCE)
            }
            14 -> return this.state.value as b1.e_2
            15 -> return this.state.value as BottomSheetState
            16 -> return this.state.value as Boolean
            17 -> return this.state.value as Boolean
            18 -> {
                val homeState: HomeState = this.state.value as HomeState
                val participants: ParticipantsState = homeState.participants
                val empty: Boolean
                // NoParticipants yields false, and Participants yields whether its list is empty.
                // Any other ParticipantsState throws NoWhenBranchMatchedException.
                if (participants == NoParticipants) {
                    empty = false
                } else {
                    if (participants !is Participants) {
                        throw NoWhenBranchMatchedException()
                    }
                    empty = participants.list.isEmpty()
                }
                return empty
            }
            19 -> {
                val list2: List<*> = this.state.value as List<*>
                // Kind 19 repeats kind 11 and gives the size of a list-valued state.
                return list2.size
            }
        }
        return this.state.value as Boolean
    }
}
