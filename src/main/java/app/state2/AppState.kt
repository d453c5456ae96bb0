package app.state2

/**
 * A state that an animated content switches between; [key] tells two states apart for the
 * animation (app.home.ConfigSwitchFunction kind 17, a content key).
 */
interface AppState {
    fun key(): Any?
}
