package app.ui.sheet

/** What a page's dialog (app.ui.support.ConfirmDialog) says. */
class SheetHostState(val message: String)
