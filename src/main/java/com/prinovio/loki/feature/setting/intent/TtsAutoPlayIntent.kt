package com.prinovio.loki.feature.setting.intent

/** What the voice auto-play screen (app.character.ui2.BrowseGachaContent) asks its view model to do. */
sealed interface TtsAutoPlayIntent

/** Read the setting as the server has it (each time the screen shows). */
data object SetTtsAutoPlayIntent : TtsAutoPlayIntent

/** Turn voice auto-play on or off ([enabled]), saved at the server. */
data class ToggleTtsAutoPlayIntent(val enabled: Boolean) : TtsAutoPlayIntent

/** The alert (a failed save) was dismissed. */
data object DismissAlertIntent : TtsAutoPlayIntent

/** The sheet (a failed load) was dismissed. */
data object DismissSheetIntent : TtsAutoPlayIntent
