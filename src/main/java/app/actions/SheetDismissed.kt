package app.actions

/** A sheet was dismissed, the event app/ui/tts/HideSheetAfterDelay hands on once the sheet has hidden. */
data object SheetDismissed
