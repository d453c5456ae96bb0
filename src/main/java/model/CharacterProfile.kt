package model

/** A character's profile by its [id], as app.character.ui2.IdProperty and NetworkCallback read it. */
class CharacterProfile(val id: String)
