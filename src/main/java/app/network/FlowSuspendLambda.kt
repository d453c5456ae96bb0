@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.network

import G0.o_2
import Ia.z0_2
import android.util.Log
import asset.AssetImporter
import chat.ChatRoomViewModel
import com.prinovio.loki.domain.contents.extension.sourceFile
import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.dataOrNull
import com.prinovio.loki.domain.user.model.User
import e2.v_2
import ff.F_2
import app.flow2.P0_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.viewport.G_2
import app.viewport.K0_2
import app.viewport.L0_2
import app.viewport.L_2
import app.viewport.N_2
import app.viewport.Q_2
import app.viewport.l0_2
import app.viewport.u0_2
import app.viewport.v0_2
import request.RequestRepository
import x.j0_2
import x.m_2
import x.t_2

// 이 람다를 continuation으로 삼아 suspend 호출을 실행하고, 중단되면 COROUTINE_SUSPENDED를 돌려준다
internal fun Continuation<Any?>.callSuspending(block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(this)

/**
 * One suspend body per caseId, shared by flow operators taking a receiver and two arguments.
 * Fields hold the values that must survive a suspension; label records where to resume.
 */
internal class FlowSuspendLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {

    var label: Int = 0
    var emitted: Any? = null
    val caseId: Int
    var receiver: Any? = null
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

    constructor(input: Any?, receiver: Any?, completion: Continuation<Any?>?, caseId: Int) : super(3, completion) {
        this.caseId = caseId
        this.input = input
        this.receiver = receiver
    }

    constructor(fetcher: Q_2, completion: Continuation<Any?>?) : super(3, completion) {
        this.caseId = 6
        this.receiver = fetcher
    }

    // Builds a fresh instance per call, so concurrent invocations never share label or fields.
    // Case 4 keeps only the second argument, case 6 only the first.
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
            3 -> FlowSuspendLambda(3, continuation, receiver as ChatRoomViewModel).also {
                it.emitted = first
                it.input = second
            }
            4 -> FlowSuspendLambda(input as AssetImporter, receiver as Asset, continuation, 4).also {
                it.emitted = second
            }
            5 -> FlowSuspendLambda(5, continuation, receiver as CoroutineScope).also {
                it.emitted = first
                it.input = second
            }
            6 -> FlowSuspendLambda(receiver as Q_2, continuation).also {
                it.input = first
            }
            7 -> FlowSuspendLambda(7, continuation, receiver as Q_2).also {
                it.emitted = first
                it.input = second
            }
            8 -> FlowSuspendLambda(input as RequestRepository, receiver as String, continuation, 8).also {
                it.emitted = first
            }
            else -> FlowSuspendLambda(input as j0_2, receiver as m_2, continuation, 9).also {
                it.emitted = first
            }
        }
        // Starts at label 0; returns COROUTINE_SUSPENDED if the body suspends, otherwise its
        // result.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {

        when (caseId) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = this.emitted as FlowCollector<Any?>
                        val token = this.input as String
                        // token이 null이거나 빈 값이면 삭제
                        (receiver as SessionManager2).token = if (token.isBlank()) null else token
                        // label is set before emitting so a resume goes to branch 1 rather than
                        // repeating the store and emit.
                        this.label = 1
                        // A P0_2 collector makes this throw its a instead of emitting.
                        if (collector is P0_2) throw collector.a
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
                        // The collector is kept in a field because locals are lost when the
                        // transform suspends; branch 1 reads it back.
                        this.emitted = collector
                        this.label = 1
                        transformed = (receiver as Function2<Any?, Any?, Any?>).invoke(this.input, this)
                        if (transformed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        collector = this.emitted as FlowCollector<Any?>
                        transformed = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Cleared before emitting so this frame holds no reference to the collector while
                // downstream runs.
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
                        // receiver holds the two latest upstream values, at index 0 and 1, which
                        // are passed to combine in that order.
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
                        val chatRoomUseCase = (receiver as ChatRoomViewModel).chatRoomUseCase
                        val user = userResult.dataOrNull() as User?
                        val friendUserId = user?.id ?: ""
                        this.emitted = collector
                        this.label = 1
                        chatRooms = chatRoomUseCase.getChatRooms(friendUserId)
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
                // emitAll suspends until the chat room flow completes, so this body stays active
                // for that whole time.
                if (callSuspending { collector.emitAll(chatRoomFlow) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Only cancellation triggers cleanup; normal completion or other errors
                        // leave the file and the row in place. Kotlin's CancellationException is
                        // this same class.
                        if (this.emitted is CancellationException) {
                            //원본 이미지 파일 삭제
                            val importer = input as AssetImporter
                            val asset = receiver as Asset
                            // The file is removed before the DB row, because sourceFile is derived
                            // from the asset, not read from the database.
                            AssetImporter.deleteFile(asset.sourceFile(importer.context))
                            //DB 삭제
                            val id = asset.id
                            this.label = 1
                            if (callSuspending { importer.assetDao.deleteById(id) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = this.emitted as FlowCollector<Any?>
                        val response = this.input as v0_2
                        val r = receiver as CoroutineScope
                        val cached = G_2(r, response)
                        this.label = 1
                        if (callSuspending { collector.emit(cached) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                val fetcher = receiver as Q_2
                val generation: L_2?
                val pagingSource: K0_2
                var state: L0_2?
                if (label == 2) {
                    pagingSource = this.emitted as K0_2
                    generation = this.input as L_2?
                    state = result.getOrThrow() as L0_2?
                } else {
                    val newSource: Any?
                    if (label == 1) {
                        generation = this.input as L_2?
                        newSource = result.getOrThrow()
                    } else if (label == 0) {
                        result.getOrThrow()
                        generation = this.input as L_2?
                        this.input = generation
                        this.label = 1
                        newSource = Q_2.a(fetcher, generation?.a?.b, this)
                        if (newSource === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    pagingSource = newSource as K0_2
                    // With no previous generation there is no state to resume from, and the key
                    // falls back to fetcher.b.
                    if (generation == null) {
                        state = null
                    } else {
                        this.input = generation
                        this.emitted = pagingSource
                        this.label = 2
                        val currentState = generation.a.e(this)
                        if (currentState === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        state = currentState as L0_2?
                    }
                }
                val pages = state?.a as Collection<*>?
                if ((pages == null || pages.isEmpty()) && generation != null) {
                    val previousState = generation.b
                    if (previousState != null && !(previousState.a as Collection<*>).isEmpty()) {
                        state = previousState
                    }
                }
                // A state without an anchor takes the previous one when that has an anchor, even
                // if it has pages.
                if (state?.b == null && generation?.b?.b != null) {
                    state = generation.b
                }
                val initialKey: Any?
                if (state == null) {
                    initialKey = fetcher.b
                } else {
                    val anchorPosition = state.b
                    // Centres the window on the anchor: anchor 50 with state.c.c 20 gives 50 - 10
                    // = 40; anchor 5 gives -5, clamped to 0. A null anchor counts as 0.
                    val offset = (anchorPosition ?: 0) - state.c.c / 2
                    initialKey = if (offset >= 0) offset else 0
                    // 3 is Log.DEBUG; the message string is only built when debug logging is
                    // enabled for the Paging tag.
                    if (Log.isLoggable("Paging", 3)) {
                        val message = "Refresh key $initialKey returned from PagingSource $pagingSource"
                        Log.d("Paging", message, null)
                    }
                }
                // The old generation's j_2 and c are invoked with null only after its state has
                // been read above.
                if (generation != null) {
                    generation.a.j_2.a(null)
                }
                if (generation != null) {
                    generation.c.a(null)
                }
                val config = fetcher.c
                val connection = fetcher.e.c as z0_2
                val refresh = o_2(0, receiver as Q_2, Q_2::class.java, "refresh", "refresh()V", 0, 9)
                val snapshot = l0_2(initialKey, pagingSource, config, connection, state, refresh)
                // The chosen state is passed both to the snapshot and to the new generation, so
                // the next refresh can fall back to it.
                return L_2(snapshot, state, F_2.c())
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = this.emitted as FlowCollector<Any?>
                        val generation = this.input as L_2
                        val snapshot = generation.a
                        val onEvent = N_2(2, null)
                        // Page events come from the snapshot in the generation received, so each
                        // generation gets its own value.
                        val pageEvents = Ia.i_2(snapshot.k_2, onEvent, 9)
                        val uiReceiver = v_2(9)
                        val hintReceiver = com.google.gson.internal.f_2(generation.a, 8)
                        val result2 = v0_2(pageEvents, uiReceiver, hintReceiver, u0_2.c)
                        this.label = 1
                        if (callSuspending { collector.emit(result2) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val value = this.emitted as String
                        val repository = this.input as RequestRepository
                        this.label = 1
                        val key = receiver as String
                        // The response is returned as this lambda's result instead of being
                        // emitted.
                        response = callSuspending { repository.api.fetch(key, value) }
                        if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> response = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return response
            }

            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = this.emitted as t_2
                        // The result of x.j is passed to the j0_2 callback; nothing is emitted
                        // here.
                        val result2 = x.j(receiver as m_2, scope, 1)
                        this.label = 1
                        if ((this.input as j0_2).invoke(result2, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
