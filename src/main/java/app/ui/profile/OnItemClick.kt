/*
 * Profile event for a tapped item; the ordinal of its type picks the detail route.
 */
package app.ui.profile

public data class OnItemClick(val type: ProfileItemType) : ProfileEvent
