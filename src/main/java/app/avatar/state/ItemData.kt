package app.avatar.state

/**
 * An item of a picker row: its [id], its image ([imageRes]) and the text that describes it
 * ([descriptionRes]), and whether it shows its check mark ([showCheck]).
 */
data class ItemData(
    @JvmField val id: Int,
    val imageRes: Int,
    val descriptionRes: Int,
    val showCheck: Boolean,
)
