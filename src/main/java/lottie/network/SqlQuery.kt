package lottie.network

/**
 * A query with its SQL text that binds its arguments to a statement.
 */
interface SqlQuery {
    fun bindTo(binder: StatementBinder)

    fun getSql(): String?
}
