/*
 * Runs many flow operators in one collector, with the constructor choosing an operator code and
 * filling three untyped slots whose meaning depends on that code. Inside emit, predicate,
 * previousValue and innerCollector are cast back to the types that code's branch expects. Each
 * value is applied to whatever shared Ref or State sits in the slots, and usually a result is
 * forwarded downstream. Because the casts are unchecked, each constructor's argument order must
 * match what its branch reads.
 */
package app.flow2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chat.data.ChatRoomRepositoryImpl
import app.entity.ChatEntity
import app.entity.ChatRoomWithChat
import app.flowsupport.EMPTY_RESUMES
import app.threadcontext.threadContextElements
import app.ui.ConditionInputs
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.chat.model.ChatRoom
import sharedflow.EmitLambda
import sharedflow.NULL
import sharedflow.collectWithContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class OperatorCollector(
    val predicate: Any?,
    val previousValue: Any?,
    val innerCollector: Any?,
    val operator: Int
) : ChatFlowCollector {

    constructor(
        innerCollector: ChatFlowCollector,
        query: String,
        repository: ChatRoomRepositoryImpl
    ) : this(query, repository, innerCollector, 7)

    /**
     * The shared flag goes in predicate and the condition in previousValue. Once the flag is true,
     * values pass without the condition being called.
     */
    constructor(
        matched: Ref.BooleanRef,
        innerCollector: ChatFlowCollector,
        condition: suspend (Any?) -> Boolean
    ) : this(matched, condition, innerCollector, 1)

    constructor(
        counter: Ref.IntRef,
        innerCollector: ChatFlowCollector,
        ownershipMarker: Any?
    ) : this(counter, ownershipMarker, innerCollector, 2)

    /**
     * The operation goes in predicate and the accumulator in previousValue, the order branches 3,
     * 5 and 6 cast them back in. The caller supplies the code.
     */
    constructor(
        accumulator: Ref.ObjectRef<Any>,
        operation: suspend (Any?, Any?) -> Any?,
        innerCollector: ChatFlowCollector,
        operator: Int
    ) : this(operation, accumulator, innerCollector, operator)

    constructor(
        accumulator: Ref.ObjectRef<Any>,
        operation: suspend (Any?, Any?) -> Any?,
        innerCollector: ChatFlowCollector
    ) : this(operation, accumulator, innerCollector, 5)

    /**
     * The thread-context elements are computed once here, not per value, and the downstream is
     * wrapped in an EmitLambda.
     */
    constructor(
        innerCollector: ChatFlowCollector,
        context: CoroutineContext
    ) : this(context, threadContextElements(context), EmitLambda(innerCollector, null), 4)

    override suspend fun emit(value: Any?) {
        when (operator) {
            // NULL marks that nothing has been forwarded yet, so the first value always passes.
            // After that, a value passes only when its transformed key differs from the last
            // stored key. For example, keys 1, 1, 2 forward the first and third values.
            0 -> {
                // because this transform function apply to the value first, let's apply then
                val distinctValue = (predicate as TransformFlow).transform(value)
                (previousValue as Ref.ObjectRef<Any?>).let { ref ->
                    if (ref.element === NULL || !areEquivalent(ref.element, distinctValue)) {
                        ref.element = distinctValue // set up the last value immediately as we use the transformed value but not the original value
                        (innerCollector as ChatFlowCollector).emit(value)
                    }
                }
            }

            // Values are skipped while the condition returns true. The first value for which it
            // returns false sets the shared flag and is forwarded, and later values pass
            // unchecked. For example, condition x < 3 on 1, 2, 5, 1 forwards 5 and then 1.
            1 -> {
                if ((predicate as Ref.BooleanRef).element)
                    (innerCollector as ChatFlowCollector).emit(value)
                else {
                    val conditionResult = (previousValue as suspend (Any?) -> Boolean).invoke(value)
                    if (conditionResult.not()) {
                        predicate.element = true
                        (innerCollector as ChatFlowCollector).emit(value)
                    }
                }
            }

            // The counter is incremented before the check, so a counter starting at 0 reads 1 on
            // the first value, and that value goes to emitAbort with the marker. The plain forward
            // runs only while the counter is still below 1.
            2 -> {
                (predicate as Ref.IntRef).element += 1
                if (predicate.element >= 1) {
                    emitAbort(
                        innerCollector as ChatFlowCollector,
                        value,
                        previousValue
                    )
                } else {
                    (innerCollector as ChatFlowCollector).emit(value)
                }
            }

            // This is a running fold. It stores operation(accumulator, value) in the shared
            // accumulator and forwards it, so with addition from 0 the values 1, 2, 3 forward 1, 3
            // and 6. Branch 6 repeats these steps.
            3 -> {
                (previousValue as Ref.ObjectRef<Any>).element =
                    (predicate as suspend (Any?, Any?) -> Any?).invoke(previousValue.element, value)
                (innerCollector as ChatFlowCollector).emit(previousValue.element)
            }

            // The context, its precomputed elements and the wrapped downstream are handed to
            // collectWithContext for each value.
            4 -> {
                collectWithContext(
                    predicate as CoroutineContext,
                    value,
                    previousValue,
                    innerCollector as EmitLambda
                )
            }

            // EMPTY_RESUMES in the accumulator marks that nothing has arrived yet. With addition,
            // values 4 and 5 forward 4 and then 9.
            5 -> {
                // the first value starts the accumulation as it is
                (previousValue as Ref.ObjectRef<Any>).let { ref ->
                    ref.element =
                        if (ref.element !== EMPTY_RESUMES)
                            (predicate as suspend (Any?, Any?) -> Any?).invoke(ref.element, value)
                        else value
                    (innerCollector as ChatFlowCollector).emit(ref.element)
                }
            }

            6 -> {
                (previousValue as Ref.ObjectRef<Any>).element =
                    (predicate as suspend (Any?, Any?) -> Any?).invoke(previousValue.element, value)
                (innerCollector as ChatFlowCollector).emit(previousValue.element)
            }

            7 -> {
                // chats whose message contains the query, each paired with the room it belongs to
                val chatRooms = value as List<ChatRoomWithChat>
                // Every room's chats are concatenated, and each step puts the later list first, so
                // rooms A then B give B's chats before A's. An empty room list gives null and so
                // an empty result.
                val searchResult = chatRooms
                    .map<ChatRoomWithChat, List<ChatEntity>> { it.chats }
                    .reduceOrNull { acc, chats -> chats + acc }
                    .let { chats ->
                        chats?.filter { chat -> chat.message.contains(predicate as String, false) }
                            ?.map { chat ->
                                val owned =
                                    chatRooms.find { it.chats.contains(chat) }
                                        ?: throw NoSuchElementException("No chatroom exists")
                                // Matching on the query is case-sensitive. Each match is paired
                                // with its owning room, which is the first room whose chats
                                // contain an equal entity.
                                Pair(
                                    (previousValue as ChatRoomRepositoryImpl).run {
                                        owned.chatRoom.run {
                                            // The preview text is the room's first chat message,
                                            // or an empty string when the room has none. The three
                                            // constant arguments are the same for every room.
                                            ChatRoom(
                                                chatRoomId,
                                                userId,
                                                characterId,
                                                characterName,
                                                characterProfileUrl,
                                                characterDescription,
                                                characterFollowed,
                                                characterVerified,
                                                chatBackgroundColor,
                                                chatTextColor,
                                                lastUpdatedAt,
                                                owned.chats.firstOrNull()?.message
                                                    ?: "",
                                                unreadCount,
                                                lastChatId,
                                                "",
                                                false,
                                                "",
                                                mode
                                            )
                                        }
                                    },
                                    (previousValue as ChatRoomRepositoryImpl).run {
                                        // The numeric id becomes a string and a missing emotion
                                        // defaults to Calm. Each entity enum constant maps to the
                                        // domain constant of the same name.
                                        Chat(
                                            chat.id.toString(),
                                            chat.remoteId,
                                            chat.relatedChatRoomId,
                                            chat.senderId,
                                            when (chat.senderType) {
                                                app.entity.SenderType.CHARACTER -> Chat.SenderType.CHARACTER
                                                app.entity.SenderType.USER -> Chat.SenderType.USER
                                                app.entity.SenderType.SYSTEM -> Chat.SenderType.SYSTEM
                                            },
                                            chat.message,
                                            chat.messageType,
                                            chat.emotion ?: "Calm",
                                            chat.createdAt,
                                            chat.updatedAt,
                                            when (chat.chatStatus) {
                                                app.entity.ChatStatus.SUCCESS -> Chat.ChatStatus.SUCCESS
                                                app.entity.ChatStatus.FAILURE -> Chat.ChatStatus.FAILURE
                                            },
                                            chat.post,
                                            chat.episode,
                                            chat.originType,
                                            chat.ttsEnabled,
                                            chat.ttsPlayable,
                                            chat.imageChat
                                        )
                                    }
                                )
                            }
                    } ?: listOf<Pair<ChatRoom, Chat>>()

                (innerCollector as ChatFlowCollector).emit(searchResult)
            }

            else -> {
                // For any other code, a true value evaluates the condition held in the State
                // against the source's current value and the inputs' state, while false skips it.
                // The result is written to the MutableState rather than forwarded.
                val enabled = if (value as Boolean) {
                    val condition = (innerCollector as State<*>).value as (Any?, Any?) -> Boolean
                    val inputs = previousValue as ConditionInputs
                    condition.invoke(inputs.source.currentValue(), inputs.state.value)
                } else {
                    false
                }
                (predicate as MutableState<Boolean>).value = enabled
            }
        }
    }
}
