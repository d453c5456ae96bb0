package app.selection

/** The key by which a selection's changes are told apart (ChatRoomStateCollector): the selected value itself. */
class SelectionKey(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}
