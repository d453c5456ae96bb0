package app.input

/** A holder of an enabled flag [c], which ValueConsumer kind 2 sets. */
class t_2(@JvmField var c: Boolean = false)
