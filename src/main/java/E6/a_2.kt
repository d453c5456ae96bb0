package E6

import com.google.crypto.tink.config.internal.TinkFipsUtil
import java.util.logging.Logger

/**
 * Stands in for Tink's TinkFipsUtil internals under their short names (app/util/InternalHelpers.kt
 * copies its FIPS checks): [a] its logger, [b] its FIPS-only flag, read through Tink's public call.
 */
object a_2 {
    @JvmField val a: Logger = Logger.getLogger(TinkFipsUtil::class.java.name)
    @JvmField val b: FipsOnlyFlag = FipsOnlyFlag

    /** Whether Tink is restricted to FIPS algorithms (TinkFipsUtil.useOnlyFips). */
    object FipsOnlyFlag {
        fun get(): Boolean = TinkFipsUtil.useOnlyFips()
    }
}
