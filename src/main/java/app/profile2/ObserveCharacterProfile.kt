/*
 * Feeds the character profile flow into a CharacterProfileCollector with force; suspends while
 * collecting.
 */
package app.profile2

internal suspend fun CharacterProfileViewModel.observeCharacterProfile(force: Boolean) {
    characterProfileUseCase(characterId = characterProfileId).collect(
        CharacterProfileCollector(
            this,
            force,
        )
    )
}
