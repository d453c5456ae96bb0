/*
 * Describes an enum-kind serial type whose element descriptors are built lazily by a
 * DeferredAction the first time getElementDescriptor runs. Equality goes by kind, serial name and
 * typeParameters, while hashCode and toString use the serial name and element names.
 */
package garmelin

import app.product.ui.DeferredAction
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.elementNames

public class ObjectSerialDescriptor(serialName: String, briefDescription: Int) : BaseSerialDescriptor(serialName, null, briefDescription) {
    override val kind: SerialKind = SerialKind.ENUM

    val elements: Lazy<Array<SerialDescriptor>> = lazy(DeferredAction(serialName, briefDescription, 2, this))

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is SerialDescriptor) return false
        // Reference comparison with SerialKind.ENUM, so a descriptor of any other kind is unequal
        // even when the name matches.
        if (other.kind !== SerialKind.ENUM) return false
        if (serialName != other.serialName) return false

        return typeParameters(this) == typeParameters(other)
    }


    public override fun getElementDescriptor(index: Int): SerialDescriptor = elements.value[index]

    override fun hashCode(): Int {
        var result = serialName.hashCode()
        var currentHash = 1
        for (name in elementNames) {
            // Rolling 31-multiplier hash over element names starting from 1; with no elements
            // currentHash stays 1 and the result is 31 * serialName.hashCode() + 1.
            currentHash = currentHash * 31 + (name?.hashCode() ?: 0)
        }
        result = 31 * result + currentHash
        return result
    }

    /**
     * A name Color with elements RED and GREEN renders as Color(RED, GREEN).
     */
    override fun toString(): String = elementNames.joinToString(", ", "$serialName(", ")")
}
