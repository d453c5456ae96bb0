package app.ui.action

/**
 * An action that a screen's control sends to the screen's view model.
 */
interface UiAction
