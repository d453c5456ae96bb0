package app.result

/** Whether a click on a saved post selects it: only while the list is in edit mode. */
val SavedPostsScreenState.canSubmit: Boolean get() = editMode
