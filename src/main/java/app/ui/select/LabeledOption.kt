package app.ui.select

/** One choice of a selector (a chip or a picker entry), shown by its label. */
interface LabeledOption {
    /** The text the choice shows. */
    fun label(): String
}
