package locals

/** The hosting activity, under the name that home/ChatRoomScreenKt.kt imports. */
typealias LocalComponentActivity = app.ui.LocalComponentActivity
