package editor

/** The style editor's intents, as the sticker screen names their receiver: the inventory's dispatcher. */
typealias StickerEditViewModel = app.character.viewmodel.ActionDispatcher
