/*
 * Carries period, hour and minute as an EpisodesContinuation; any may be null.
 */
package alarm.tts2

import app.alarm.AlarmPeriod

data class ScrollTimePicker(val periods: AlarmPeriod?, val hour: Int?, val minute: Int?): EpisodesContinuation
