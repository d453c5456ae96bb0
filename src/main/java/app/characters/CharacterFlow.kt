/*
 * Builds a flow that fetches one character by id through the data source's characters API and
 * emits its domain form.
 */
package app.characters

import app.network.unwrap
import repositories.CharactersDataSource
import kotlinx.coroutines.flow.flow

 fun characterFlow(
    serviceHolder: CharactersDataSource,
    characterId: String
) = flow {
    // Runs once per collection.
    emit(
        serviceHolder.apis.charactersApi.getCharacter(characterId)
            .unwrap().toDomain()
    )
}
