package app.alarm

class AlarmTtsPresetStore {

  fun findPreset(fileName: String, latestLocale: TtsLocale): AlarmTtsPreset? {
    // A ja or en file keeps its own locale when latestLocale matches and otherwise switches to the
    // other; other names give null.
    return when {
      fileName.endsWith("ja.mp3") ->
        when (latestLocale) {
          TtsLocale.JA -> presets.firstOrNull { it.locale == TtsLocale.JA }
          else -> presets.firstOrNull { it.locale == TtsLocale.EN }
        }

      fileName.endsWith("en.mp3") ->
        when (latestLocale) {
          TtsLocale.EN -> presets.firstOrNull { it.locale == TtsLocale.EN }
          else -> presets.firstOrNull { it.locale == TtsLocale.JA }
        }

      else -> null
    }
  }

  fun containsPreset(fileName: String): Boolean {
    return presets.any { it.fileName == fileName }
  }
  
  /**
   * This must be assigned before any lookup, or access throws.
   */
  lateinit var presets: List<AlarmTtsPreset>

  companion object {
    /**
     * The preset packs of the app, one store per voice; empty until packs are registered, and the
     * alarm screen plays no preset greeting while it is empty.
     */
    val presets: MutableList<AlarmTtsPresetStore> = mutableListOf()
  }
}
