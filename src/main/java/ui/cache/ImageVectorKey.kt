/*
 * Pairs an ImageVector with integer flags as a composite key whose equality and hash depend on
 * both fields.
 */
package ui.cache

import androidx.compose.ui.graphics.vector.ImageVector as VectorImage

class ImageVectorKey(
    val imageVector: VectorImage,
    val configFlags: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVectorKey) return false

        if (imageVector != other.imageVector) return false
        if (configFlags != other.configFlags) return false

        return true
    }

    /**
     * The hash is 31 × imageVector's hash + configFlags. For example, a hash of 2 with flags 3
     * gives 65, so keys that are equal under equals hash the same.
     */
    override fun hashCode(): Int {
        var result = imageVector.hashCode()
        result = 31 * result + configFlags
        return result
    }

    override fun toString(): String {
        return "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
    }
}
