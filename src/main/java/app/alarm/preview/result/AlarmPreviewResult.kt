package app.alarm.preview.result

/** What the alarm preview screen asks of the graph that shows it. */
sealed interface AlarmPreviewResult

/** Leave the alarm preview (its back or close button). */
data object BackResult : AlarmPreviewResult

/** The alarm is done: leave the alarm preview. */
data object DoneResult : AlarmPreviewResult
