/*
 * Pairs a width and height with value equality, a combined hash and a readable string; ORIGINAL is
 * a shared instance that uses DimensionDefaults for both edges.
 */
package app.size

import feature.gacha.ui.GachaUiUtils

class Size
    constructor(
        val width: GachaUiUtils,
        val height: GachaUiUtils
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Size) return false
            if (width != other.width) return false
            if (height != other.height) return false
            return true
        }

        override fun hashCode(): Int {
            // Scaling the width hash by 31 makes Size(a, b) and Size(b, a) usually hash
            // differently.
            return 31 * width.hashCode() + height.hashCode()
        }

        override fun toString(): String = "Size(width=$width, height=$height)"

        companion object {
            val ORIGINAL =
                Size(
                    width = DimensionDefaults,
                    height = DimensionDefaults
                )
        }
    }
