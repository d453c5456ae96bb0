package repositories

import app.network.unwrap
import com.google.gson.JsonObject
import com.prinovio.loki.domain.contents.model.CharacterPostsResult
import com.prinovio.loki.domain.contents.repository.CharacterProfileRepository
import com.prinovio.loki.domain.core.Completion
import factory.ApiRepositoryFactory

/**
 * A character's profile on the server: following, unfollowing and reporting the character, and
 * the pages of its posts. [apis] holds the characters API, the report API and Gson.
 */
class CharactersDataSource(val apis: ApiRepositoryFactory) : CharacterProfileRepository {

    override suspend fun getCharacter(characterId: String): com.prinovio.loki.domain.contents.model.Character =
        apis.charactersApi.getCharacter(characterId).unwrap().toDomain()

    override suspend fun followCharacter(characterId: String): Completion =
        apis.charactersApi.followCharacter(characterId).unwrap().toDomain()

    override suspend fun unfollowCharacter(characterId: String): Completion =
        apis.charactersApi.unfollowCharacter(characterId).unwrap().toDomain()

    override suspend fun blockCharacter(characterId: String): Completion =
        apis.charactersApi.blockCharacter(characterId).unwrap().toDomain()

    /** Reports the character with [reason] as the issue reason. */
    override suspend fun reportCharacter(characterId: String, reason: String): Completion {
        val map = LinkedHashMap<String, Any?>()
        map["issue_reason"] = reason
        map["issuable_type"] = "Character"
        map["issuable_id"] = characterId
        val body = apis.gson.toJsonTree(map).asJsonObject
        return apis.reportApi.report(body).unwrap().toDomain()
    }

    /**
     * One page of the character's posts. [cursor] is the page to read; the posts API takes no
     * language, so [language] is not sent.
     */
    suspend fun getCharacterPosts(characterId: String, language: String, cursor: String): CharacterPostsResult =
        apis.charactersApi.getCharacterPosts(characterId, cursor, null).unwrap().toDomain()
}
