package model

/** The Live2D stage's setting (app.chat.config.ModelConfig), under the name that Live2DStageContent imports. */
typealias ModelConfig = app.chat.config.ModelConfig
