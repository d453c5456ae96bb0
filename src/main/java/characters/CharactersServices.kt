package characters

/**
 * The owner that RemoveContinuation (app/flow), a suspend frame that nothing in the program
 * creates, resumes: the one call that it names.
 */
interface CharactersServices {
    suspend fun remove(): Any?
}
