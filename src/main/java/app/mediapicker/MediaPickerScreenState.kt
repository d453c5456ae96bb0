/*
 * Immutable media picker screen state where every field has a default, so the no-argument instance
 * means nothing selected, no permission, nothing visible and an Idle action.
 */
package app.mediapicker

import app.events.ActionState as EventAction
import app.lists.Electrics
import kotlinx.collections.immutable.persistentListOf

data class MediaPickerScreenState(
    val selectedMedia: Electrics? = null,
    val selectedAlbum: AlbumType? = null,
    val albumsList: Electrics = persistentListOf(),

    val permissionGranted: Boolean = false,
    val albumsListVisible: Boolean = false,
    val permissionDialogVisible: Boolean = false,

    val actionState: EventAction = EventAction.Idle,
)
