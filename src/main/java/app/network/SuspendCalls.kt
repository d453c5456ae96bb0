package app.network

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// 이 람다를 continuation으로 삼아 suspend 호출을 실행하고, 중단되면 COROUTINE_SUSPENDED를 돌려준다
internal fun Continuation<Any?>.callSuspending(block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(this)
