package app.analytics.event

/**
 * How an invitation code was shared; [value] is sent as "share_type".
 */
enum class ShareType(val value: String) {
    ;
}
