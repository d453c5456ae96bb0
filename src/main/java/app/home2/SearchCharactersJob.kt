/*
 * When localOnly is true, the query goes to getCharacter, and otherwise to unblockCharacter.
 * Either call's result is discarded.
 */
package app.home2

class SearchCharactersJob(
    private val localOnly: Boolean,
    private val viewModel: CharactersViewModel,
    private val query: String,
) {
    suspend fun run() {
        val useCase = viewModel.charactersUseCase
        when (localOnly) {
            true -> useCase.getCharacter(query)
            else -> useCase.unblockCharacter(query)
        }
    }
}
