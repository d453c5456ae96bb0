package app.player

/**
 * The coroutine result check that VisibilityCollector calls (it stood only in app/ui/gacha's
 * R8-merged GachaScreens.kt, out of the build): a failed result throws its exception.
 */
object CoroutineResults {
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }
}
