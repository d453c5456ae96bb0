package pairs

/** Two objects read together, as the repositories that take a pair name it. */
typealias ObjectPair = PairSource
