package app.events

/** A score's range, from [min] to [max], that ScoreDeltaLambda measures a variation against. */
data class ScoreState(val min: Int, val max: Int)
