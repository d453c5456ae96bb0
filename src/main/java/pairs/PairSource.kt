package pairs

/**
 * Two objects that a repository reads from together, for example an API and the Gson that builds
 * its request bodies.
 */
class PairSource(
    @JvmField var first: Any? = null,
    @JvmField var second: Any? = null,
)
