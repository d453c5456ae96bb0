package app.alarm

/** The language of an alarm TTS preset clip: the file names end in "en.mp3" or "ja.mp3". */
enum class AlarmTtsLocale {
  EN,
  JA,
}

/** The presets name the same locales as TtsLocale. */
typealias TtsLocale = AlarmTtsLocale

/** The alarm screen names the same locales as Locale. */
typealias Locale = AlarmTtsLocale
