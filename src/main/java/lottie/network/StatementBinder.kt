package lottie.network

/**
 * Target that a [SqlQuery] binds its arguments to.
 */
interface StatementBinder
