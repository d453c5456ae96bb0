/*
 * Keeps one string that serves as the SQL text returned by getSql. The same string is the message
 * of the JsonIOException thrown whenever Gson asks this object to construct an instance.
 */
package lottie.network

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

class ErrorInstanceCreator() : SqlQuery, ObjectConstructor<Any> {
    @JvmField
    var query: String? = null

    constructor(query: String, kind: Int) : this() {
        // Kind 1 adds a fixed prefix to the query; every other kind stores it unchanged.
        when (kind) {
            1 -> {
                this.query = "UnityScar" + query
            }

            3 -> {
                this.query = query
            }

            else -> {
                this.query = query
            }

        }
    }

    override fun bindTo(binder: StatementBinder) {
        // The query carries no arguments to bind.
    }

    override fun construct(): Any {
        throw JsonIOException(this.query)
    }

    override fun getSql(): String? {
        return this.query
    }
}
