package app.notice.ui

/**
 * A dialog waiting in the home screen's notice queue ([NoticeEventQueue]); each kind is shown by
 * its own event.
 */
interface NavigationEntry
