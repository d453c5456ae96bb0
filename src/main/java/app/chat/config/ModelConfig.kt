package app.chat.config

/**
 * A setting of the chat room's Live2D stage read through its property (get()), as the stage's
 * content (app.chat.ui.Live2DCharacterContent) reads whether the model shows.
 */
typealias ModelConfig = kotlin.reflect.KProperty0<*>
