/*
 * Bundles the push notification and marketing sections into one value, with equality, hashing and
 * text built field by field.
 */
package app.settings

class NotificationSettings(
    val pushNotification: PushNotification,
    val marketing: Marketing
) {
    /**
     * Mixes both section hashes with the multiplier 31. Marketing contributes only its toggle's
     * checked value.
     */
    override fun hashCode(): Int {
        return pushNotification.hashCode() * 31 + marketing.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationSettings) return false
        if (this.pushNotification != other.pushNotification) return false
        if (this.marketing != other.marketing) return false
        return true
    }

    override fun toString(): String {
        return "NotificationSettings(pushNotification=$pushNotification, marketing=$marketing)"
    }
}
