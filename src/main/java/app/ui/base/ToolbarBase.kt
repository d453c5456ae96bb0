package app.ui.base

/** The base of app.gacha.update.ToolbarKind's instances, built with a [kind]. */
abstract class ToolbarBase(val kind: Int)
