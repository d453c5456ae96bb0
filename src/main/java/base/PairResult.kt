package base

/** A user's id with the name found for it (UserNameResolverContinuation's answer). */
data class PairResult(val first: String, val second: String)
