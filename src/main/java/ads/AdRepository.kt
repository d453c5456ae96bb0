package ads

/**
 * The owner that the ad calls' suspend frames (app/flow ConfirmContinuation, DispatchContinuation,
 * ExecuteContinuation, ProcessContinuation) resume: the four calls that they name. Nothing in the
 * program creates those frames; the rewarded ads run through repository.AdRepository.
 */
interface AdRepository {
    suspend fun confirm(first: Any?, second: Any?): Any?

    suspend fun dispatch(): Any?

    suspend fun execute(argument: Any?): Any?

    suspend fun process(argument: Any?): Any?
}
