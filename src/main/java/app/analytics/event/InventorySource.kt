package app.analytics.event

/**
 * Screen from which a character's inventory was opened; [source] is sent as "source".
 */
enum class InventorySource(val source: String) {
    CharacterTab("character_tab"),
}
