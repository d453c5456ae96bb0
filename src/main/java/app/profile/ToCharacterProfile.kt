/*
 * Navigation target for a character's profile, identified only by its characterId string.
 */
package app.profile

data class ToCharacterProfile(val characterId: String) : ProfileNavTarget
