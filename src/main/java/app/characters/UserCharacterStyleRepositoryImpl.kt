package app.characters

import com.prinovio.loki.data.core.network.UserCharacterStyleApi
import app.network.unwrap
import com.prinovio.loki.domain.contents.repository.UserCharacterStyleRepository

class UserCharacterStyleRepositoryImpl(
    private val userCharacterStyleApi: UserCharacterStyleApi,
) : UserCharacterStyleRepository {

    override suspend fun fetchCharacterStyle(
        characterId: String
    ) = userCharacterStyleApi.get(characterId).unwrap().toDomain()
}
