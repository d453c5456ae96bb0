package state

/** Whether the electrics bottom sheet shows (ParsedStateCombiner gives it as the sheet's visible). */
data class DailyBonusFields(@JvmField val enabled: Boolean)
