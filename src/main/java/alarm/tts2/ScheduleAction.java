/*
 * Marker type for schedule actions, such as SelectDayOfWeek.
 */
package alarm.tts2;

public interface ScheduleAction{}
