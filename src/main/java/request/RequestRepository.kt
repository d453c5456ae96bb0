package request

/**
 * Sends keyed requests through [api] and hands back the server's answer unchanged.
 */
class RequestRepository(val api: Api) {

    /** The endpoint behind the repository: [fetch] asks for [value] under [key]. */
    fun interface Api {
        suspend fun fetch(key: String, value: String): Any?
    }
}
