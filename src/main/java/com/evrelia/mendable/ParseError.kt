/*
 * Unchecked exception that carries an optional file name and an optional underlying throwable,
 * both null by default.
 */
package com.evrelia.mendable

@Suppress("unused")
data class ParseError(
    public val fileName: String? = null,
    public val throwable: Throwable? = null,
) : RuntimeException()
