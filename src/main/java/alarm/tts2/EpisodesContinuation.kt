package alarm.tts2

/**
 * An action of the alarm set-up sheet (pick a time, day, character or TTS clip, buy a clip) that
 * the sheet hands to its view model.
 */
interface EpisodesContinuation
