/*
 * Route event wrapping a SnackBarEvent; its toString embeds that event's own string form.
 */
package app.navigation

import app.event2.SnackBarEvent

public data class ShowSnackBarEvent(
    public final val event: SnackBarEvent,
) : NavRoute {
    public override fun toString(): String = "ShowSnackBar(event=$event)"
}
