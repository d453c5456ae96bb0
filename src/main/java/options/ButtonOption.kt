package options

/** An option that an option button offers (app.chat.ui.OptionButtonContent); the button reads nothing of it. */
class ButtonOption
