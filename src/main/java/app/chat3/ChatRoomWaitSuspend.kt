/*
 * Loads the persona and then its details, in that order, through personaHelper.
 */
package app.chat3

suspend fun ChatRoomViewModel.chatRoomWaitSuspend() {
    personaHelper.loadPersona()
    personaHelper.loadPersonaDetails()
}
