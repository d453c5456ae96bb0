package app.result

/** The value that ToggleAction's kinds 2 and 3 hand to their callback (none of its members is read). */
class DataHolder
