package app.ui2

import app.events.ActionState
import app.events.DefaultState
import app.result.PostPreview
import app.result.SavedPostsScreenState

/* What app/ui2/ContentLambda reads of the states it is handed, under its names. */

/** The screen's current action event. */
internal val DefaultState.event: ActionState
    get() = actionState

/** A saved post's thumbnail. */
internal val PostPreview.thumbnail: String
    get() = thumbnailUrl

/** Whether a saved post is chosen. */
internal val PostPreview.isSelected: Boolean
    get() = selected

/** Whether the saved posts are being edited. */
internal val SavedPostsScreenState.isEditMode: Boolean
    get() = editMode
