package F0

/** The type of ComposeUiNode's setters (a function of the node and a value) under its short name. */
typealias h_2 = Function2<*, *, Unit>
