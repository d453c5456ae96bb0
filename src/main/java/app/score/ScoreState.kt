package app.score

/** A score's range ([app.events.ScoreState]), under the name that app/ui/compose2/ScreenContent imports. */
typealias ScoreState = app.events.ScoreState
