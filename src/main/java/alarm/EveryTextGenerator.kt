package alarm

/** The "every …" phrases of the alarm summary, read through [dayTextGenerator]'s context. */
class EveryTextGenerator(val dayTextGenerator: DayTextGenerator)
