/*
 * Groups settings with defaults: a side-effect channel buffer size, a PlatformFactory instance,
 * dispatchers for the event loop and for launching intents, an optional exception handler and a
 * stop timeout.
 */
package app.settings.flow

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import app.platform.PlatformFactory

data class RealSettings(
    val sideEffectBufferSize: Int = Channel.BUFFERED,
    val idlingRegistry: PlatformFactory = PlatformFactory(13),
    val eventLoopDispatcher: CoroutineDispatcher = Dispatchers.Default,
    val intentLaunchingDispatcher: CoroutineDispatcher = Dispatchers.Unconfined,
    val exceptionHandler: CoroutineExceptionHandler? = null,
    val repeatOnSubscribedStopTimeout: Long = 100
)
