package effect

/**
 * One-shot effect that a screen's view model hands to its UI (purchase flows, link taps).
 */
interface UiEffect : app.events.Action
