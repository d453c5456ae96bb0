package app.ui.list

/** A row of a list that shows one text, its label. */
interface LabeledItem {
    /** The text the row shows. */
    fun label(): String
}
