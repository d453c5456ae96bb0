package app.character.screen

/**
 * An action that the character tab's chat list hands up to the main screen: open a chat room,
 * a character's profile, the gacha inventory, a deep link or an external page.
 */
interface MainAction
