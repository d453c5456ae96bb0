package state

import app.signup2.Page

/** The pager screen's page while the characters load. */
data object LoadingPage : Page

/** A page that shows one character's details; back leaves it (home/ChatRoomScreenKt.kt). */
interface DetailPage : Page

/** A page that back can't leave (home/ChatRoomScreenKt.kt). */
interface LockedPage : Page
