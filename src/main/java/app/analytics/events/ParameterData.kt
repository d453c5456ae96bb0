/*
 * A key and a value with two mutable flags; equality and hash use only key and value, so changing
 * `source` or `dirty` while the object sits in a hashed set does not make it unfindable.
 */
package app.analytics.events

open class ParameterData(val key: String, val value: Any?) {
    /**
     * Starts as NONE and is replaced when `attachParameterValues` finds this key in its map.
     */
    var source = ParameterSource.NONE
    var dirty = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParameterData) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ParameterData(key=$key, value=$value)"
    }
}
