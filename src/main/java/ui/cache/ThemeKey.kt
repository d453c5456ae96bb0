/*
 * Pairs a Resources.Theme with an integer id as a key that is equal only when both the theme and
 * the id match.
 */
package ui.cache

import android.content.res.Resources

class ThemeKey(
    val theme: Resources.Theme,
    val themeId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeKey) return false

        if (theme != other.theme) return false
        if (themeId != other.themeId) return false

        return true
    }

    /**
     * Same 31-multiplier scheme: a theme hash of 1 with id 4 gives 35.
     */
    override fun hashCode(): Int {
        var result = theme.hashCode()
        result = 31 * result + themeId
        return result
    }

    override fun toString(): String {
        return "Key(theme=$theme, id=$themeId)"
    }
}
