package alarm.tts

/**
 * The alarm screen's handle on its TTS playback, remembered once per screen and handed to the
 * event handler and to the coroutine that skips to the next clip.
 */
class TtsStateHolder

/** The name the post actions give the alarm screen's TTS handle. */
typealias AlarmTtsState = TtsStateHolder
