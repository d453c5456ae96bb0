package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * [loadHistoryAndBanners] as the coroutine body that the Java view model launches from its
 * constructor.
 */
class LoadHistoryAndBanners(private val viewModel: MonetizeViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form the Java view model builds, with the unused completion of a coroutine body. */
    constructor(viewModel: MonetizeViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = loadHistoryAndBanners(viewModel)
}
