package R

/**
 * A material3 colour set that decompiled Java names by R8's name ([T_2.e] makes it): the three
 * colours that it is given (packed), the first and the third of which its callers give alike.
 */
class Q_2(val color: Long, val tint: Long, val accent: Long)
