package alarm

import android.content.Context

/** Gives the alarm summary the context that its day names are read from. */
class DayTextGenerator(val context: Context)
