package app.chat.ui

/** The action of a user sheet's button (SheetContent's kind 0 runs it through app.common.ActionLambda). */
typealias SheetActions = () -> Unit
