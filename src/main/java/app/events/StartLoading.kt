package app.events

/**
 * The name the gacha draw screen posts for [Loading] when a draw starts.
 */
typealias StartLoading = Loading
