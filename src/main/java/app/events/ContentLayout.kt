package app.events

/**
 * The rapport gauge of a chat room: the sequence of the current grade, the current score and the
 * score range of that grade.
 */
data class ContentLayout(
    val gradeSequence: Int,
    val currentScore: Int,
    val floorScore: Int,
    val ceilingScore: Int,
)
