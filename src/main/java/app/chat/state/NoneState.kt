package app.chat.state

import app.avatar.state.Live2dState

/** The Live2D stage without a model: the character's still avatar shows instead. */
object NoneState : Live2dState
