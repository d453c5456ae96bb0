/*
 * Settings section for marketing preferences that is also an immutable list of its toggles,
 * holding only the email marketing toggle. Equality compares just that toggle.
 */
package app.settings

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

class Marketing(
    val emailMarketing: EmailMarketingToggle
) : SettingsSection(
    titleRes = 2131952246,
    1
), PersistentList<SettingsToggle> by persistentListOf(emailMarketing) {

    /**
     * Hashes only the toggle's checked value, so sections whose toggles differ in other fields can
     * share a hash.
     */
    override fun hashCode(): Int {
        return emailMarketing.checked.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Marketing) return false
        if (this.emailMarketing != other.emailMarketing) return false
        return true
    }

    override fun toString(): String {
        return "Marketing(emailMarketing=$emailMarketing)"
    }
}
