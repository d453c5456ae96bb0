package app.chat.action

/** What the Live2D stage hands the model's transformation to (app.ui2.ActionDispatcher), under the name the stage's content imports. */
typealias ActionDispatcher = app.ui2.ActionDispatcher
