package app.characters

import factory.ApiRepositoryFactory
import app.network.unwrap
import com.google.gson.internal.f_2
import kotlinx.coroutines.flow.flow

 fun characterFlow(
    serviceHolder: f_2,
    characterId: String
) = flow {
    // Runs once per collection; b must be an ApiRepositoryFactory or the cast throws.
    emit(
        (serviceHolder.b as ApiRepositoryFactory).charactersApi.getCharacter(characterId)
            .unwrap().toDomain()
    )
}
