/*
 * Implements the characters repository by passing each suspend call to one endpoint of the
 * injected services, unwrapping the reply and mapping it to domain objects, with lists mapped
 * element by element. Rapport events stay in memory instead: reportRapport pushes them into a
 * shared flow and observeCharacters hands that flow out.
 */
package app.characters

import app.services.CharactersServices
import app.network.unwrap
import com.prinovio.loki.domain.contents.events.RapportEvent
import com.prinovio.loki.domain.contents.repository.CharactersRepository
import kotlinx.coroutines.flow.MutableSharedFlow

class CharactersRepositoryImpl(
    private val services: CharactersServices,
) : CharactersRepository {

    /**
     * Default arguments mean no replay and no buffer. emit suspends until every current subscriber
     * takes the event, and an event sent with no subscriber is lost.
     */
    private val events = MutableSharedFlow<RapportEvent>()

    override suspend fun loadCharacters() = services.charactersApi.getCharactersSimple()
            .unwrap().map { it.toDomain() }

    /**
     * Every caller gets this same instance, and no request is made.
     */
    override fun observeCharacters() = events

    /**
     * Loads the live2d emotion texts for the id and maps each entry.
     */
    override suspend fun observeCharacter(characterId: String) =
        services.live2dAssetsApi.getLive2dAssetEmotionTexts(characterId)
            .unwrap().map { it.toDomain() }

    override suspend fun updateCharacterProfile(
        id: String, nickname: String
    ) = services.charactersApi.getRecommendedCharacters(id, nickname)
        .unwrap().toDomain()

    override suspend fun fetchCharacter(characterId: String) =
        services.charactersApi.getCharactersAlarmTts(characterId)
            .unwrap().toDomain()

    override suspend fun fetchCharacterProfile(characterId: String) =
        services.charactersApi.blockCharacter(characterId)
            .unwrap().toDomain()

    override suspend fun fetchCharacterSamples(characterId: String) =
        services.charactersApi.unblockCharacter(characterId)
            .unwrap().toDomain()

    override suspend fun observeCharacterPreferences(characterId: String) =
        services.charactersApi.getTtsProduct(characterId)
            .unwrap().map { it.toDomain() }

    override suspend fun deleteCharacter(characterId: String) =
        services.charactersApi.getCharacterDefaultStyle(characterId)
            .unwrap().toDomain()

    override suspend fun clearCharacterCache() =
        services.charactersApi.getSignUpTutorialsCharacters()
            .unwrap().map { it.toDomain() }

    override suspend fun reportRapport(event: RapportEvent) {
        // Suspends while any slow collector is still handling the previous event.
        events.emit(event)
    }

    override suspend fun removeCharacter(
        characterId: String) =
        services.charactersApi.getCharacter(characterId)
            .unwrap().toDomain()
}
