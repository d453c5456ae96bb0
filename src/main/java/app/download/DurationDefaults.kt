package app.download

import java.time.Duration

/**
 * Timeouts of the download client.
 */
object DurationDefaults {

    /** Connect, read and whole-call timeout of one download request. */
    val timeout: Duration = Duration.ofSeconds(30)
}
