/*
 * run invokes a suspend lambda with source as its receiver, and that lambda calls c() on it.
 */
package app.loader

import R.N1

internal class PendingLoadRunner(
    private val source: R.N1,
) {
    private val callback: suspend N1.() -> Unit = { c() }

    suspend fun run() = callback(source)
}
