/*
 * Holds a preset's file name, an integer file resource ID and its TtsLocale.
 */
package app.alarm

data class AlarmTtsPreset(val fileName: String, val fileResId: Int, val locale: TtsLocale)
