package navigation2

/** A tab of the home screen's bottom bar; its name is the tab's test tag. */
typealias TopLevelDestination = Destination
