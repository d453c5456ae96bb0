/*
 * Implements several suspend flow callbacks in one class, chosen by caseId. Case 0 stores a token
 * on the session and re-emits it. Case 1 applies a two-argument transform and emits the result.
 * Case 2 combines a value pair and emits the result. Case 3 emits every chat room found for a
 * user. Case 4 deletes an asset's file and database row when given a CancellationException. Any
 * other id fetches through a request repository. invoke copies the captured fields into a new
 * instance, sets the per-call arguments and runs invokeSuspend. Each case drives its own label
 * state machine and reuses emitted, input and receiver in its own way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.network

import android.util.Log
import asset.AssetImporter
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.contents.extension.sourceFile
import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.dataOrNull
import com.prinovio.loki.domain.user.model.User
import kotlinx.coroutines.flow.ThrowingCollector as P0_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import request.RequestRepository

internal class FlowSuspendLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {

    /**
     * Resume point within the current case: 0 on entry, 1 after the first suspending call, 2 after
     * the final emit in cases 1 to 3.
     */
    var label: Int = 0
    /**
     * Holds the collector in cases 0 to 3, the checked second argument in case 4 and the String
     * value in the fallback case. Cases 1 to 3 clear it before their final emit.
     */
    var emitted: Any? = null
    /**
     * Chooses the branch in both invoke and invokeSuspend. The second and third constructors fix
     * it to 1 and 2.
     */
    val caseId: Int
    /**
     * Depends on the case: the session (0), the transform (1), the value pair array (2), the use
     * case (3), the asset (4) or the key String (fallback).
     */
    var receiver: Any? = null
    /**
     * Depends on the case: the token (0), the transform's argument (1), the combine function (2),
     * the ServiceResult (3), the importer (4) or the repository (fallback).
     */
    var input: Any? = null

    constructor(caseId: Int, completion: Continuation<Any?>?, receiver: Any?) : super(3, completion) {
        this.caseId = caseId
        this.receiver = receiver
    }

    constructor(transform: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(3, completion) {
        this.caseId = 1
        this.receiver = transform
    }

    constructor(combine: Function3<Any?, Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(3, completion) {
        this.caseId = 2
        this.input = combine
    }

    /**
     * Used for case 4 and the fallback case, which each need two captured objects besides the
     * per-call value.
     */
    constructor(input: Any?, receiver: Any?, completion: Continuation<Any?>?, caseId: Int) : super(3, completion) {
        this.caseId = caseId
        this.input = input
        this.receiver = receiver
    }

    // Builds a fresh instance per call, so concurrent invocations never share label or fields.
    // Case 4 keeps only the second argument.
    override fun invoke(first: Any?, second: Any?, completion: Any?): Any? {
        val continuation = completion as Continuation<Any?>
        val lambda = when (caseId) {
            0 -> FlowSuspendLambda(0, continuation, receiver as SessionManager2).also {
                it.emitted = first
                it.input = second
            }
            1 -> FlowSuspendLambda(receiver as Function2<Any?, Any?, Any?>, continuation).also {
                it.emitted = first
                it.input = second
            }
            2 -> FlowSuspendLambda(input as Function3<Any?, Any?, Any?, Any?>, continuation).also {
                it.emitted = first
                it.receiver = second
            }
            3 -> FlowSuspendLambda(3, continuation, receiver as ChatRoomUseCase).also {
                it.emitted = first
                it.input = second
            }
            4 -> FlowSuspendLambda(input as AssetImporter, receiver as Asset, continuation, 4).also {
                it.emitted = second
            }
            else -> FlowSuspendLambda(input as RequestRepository, receiver as String, continuation, 8).also {
                it.emitted = first
            }
        }
        // The fresh instance starts at label 0, so invokeSuspend enters its case from the top with
        // a success result.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {

        when (caseId) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = this.emitted as FlowCollector<Any?>
                        val token = this.input as String?
                        // token이 null이거나 빈 값이면 삭제
                        (receiver as SessionManager2).token = if (token.isNullOrBlank()) null else token
                        this.label = 1
                        // A P0_2 collector makes this throw its e instead of emitting.
                        if (collector is P0_2) throw collector.e
                        // Collectors receive the raw token, null or blank included, even though
                        // the session stores null for a blank one.
                        if (callSuspending { collector.emit(token) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val collector: FlowCollector<Any?>
                val transformed: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = this.emitted as FlowCollector<Any?>
                        // Kept in the field so the collector is still available if the transform
                        // suspends and the body resumes at label 1.
                        this.emitted = collector
                        this.label = 1
                        // This instance is passed as the continuation, so a suspended transform
                        // resumes this body at label 1 with its result.
                        transformed = (receiver as Function2<Any?, Any?, Any?>).invoke(this.input, this)
                        if (transformed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        collector = this.emitted as FlowCollector<Any?>
                        transformed = result.getOrThrow()
                    }
                    // Reached only when the final emit suspended and later resumed.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Cleared so this instance stops referencing the collector during and after the
                // final emit.
                this.emitted = null
                this.label = 2
                if (callSuspending { collector.emit(transformed) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            2 -> {
                val collector: FlowCollector<Any?>
                val combined: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = this.emitted as FlowCollector<Any?>
                        // Only indexes 0 and 1 are read, so an array shorter than two elements
                        // throws here.
                        val values = this.receiver as Array<Any?>
                        val firstValue = values[0]
                        val secondValue = values[1]
                        this.emitted = collector
                        this.label = 1
                        combined = (input as Function3<Any?, Any?, Any?, Any?>).invoke(firstValue, secondValue, this)
                        if (combined === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        collector = this.emitted as FlowCollector<Any?>
                        combined = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                this.emitted = null
                this.label = 2
                if (callSuspending { collector.emit(combined) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            3 -> {
                val collector: FlowCollector<Any?>
                val chatRooms: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = this.emitted as FlowCollector<Any?>
                        val userResult = this.input as ServiceResult<*>
                        // receiver holds the chat room view model's use case.
                        val chatRoomUseCase = receiver as ChatRoomUseCase
                        // For a result without data, dataOrNull gives null and friendUserId
                        // becomes the empty string, but filterChatRooms is still called.
                        val user = userResult.dataOrNull() as User?
                        val friendUserId = user?.id ?: ""
                        this.emitted = collector
                        this.label = 1
                        chatRooms = callSuspending { chatRoomUseCase.filterChatRooms(friendUserId) }
                        if (chatRooms === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        collector = this.emitted as FlowCollector<Any?>
                        chatRooms = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val chatRoomFlow = chatRooms as Flow<Any?>
                this.emitted = null
                this.label = 2
                // emitAll forwards every element of the returned flow before this case returns
                // Unit.
                if (callSuspending { collector.emitAll(chatRoomFlow) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Any other value, including null, skips both deletions and returns Unit.
                        if (this.emitted is CancellationException) {
                            //원본 이미지 파일 삭제
                            val importer = input as AssetImporter
                            val asset = receiver as Asset
                            // The file is removed before the suspending database call, so it is
                            // gone even if that call later fails.
                            AssetImporter.deleteFile(asset.sourceFile(importer.context))
                            //DB 삭제
                            val id = asset.id
                            this.label = 1
                            // label is already 1, so a suspended delete resumes into the label-1
                            // branch and then returns Unit.
                            if (callSuspending { importer.assetDao.deleteAsset(id) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val value = this.emitted as String
                        val repository = this.input as RequestRepository
                        this.label = 1
                        val key = receiver as String
                        // The api is called with the captured key first and the per-call value
                        // second. Its response is returned unchanged as this lambda's result.
                        response = callSuspending { repository.api.fetch(key, value) }
                        if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> response = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return response
            }

        }
    }
}
