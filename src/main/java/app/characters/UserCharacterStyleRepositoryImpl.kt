package app.characters

import app.dispatch2.CompositeHandler
import app.network.unwrap
import com.prinovio.loki.domain.contents.repository.UserCharacterStyleRepository

class UserCharacterStyleRepositoryImpl(
    private val services: CompositeHandler,
) : UserCharacterStyleRepository {

    override suspend fun fetchCharacterStyle(
        characterId: String
    ) = services.userCharacterStyleApi.get(characterId).unwrap().toDomain()
}
