/*
 * Builds the inventory-save click event. char_id is sent as an Int, or -1 when charId is not
 * numeric (for example "abc"), a null name is sent as "", and the flag is sent as "y" or "n".
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class ClickCharacterInventorySave(
    val charId: String,
    val charName: String?,
    val setAsDefaultScreen: Boolean
) : AnalyticsEvent(
    name = NAME,
    parameters = listOf(
        EventParameter("char_id", charId.toIntOrNull() ?: -1),
        EventParameter("char_name", charName ?: ""),
        EventParameter("set_as_default_screen", if (setAsDefaultScreen) "y" else "n")
    )
) {

    companion object {
        const val NAME = "click_character_inventory_save"
    }
}
