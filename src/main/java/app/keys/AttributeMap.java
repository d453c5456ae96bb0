/*
 * Wraps a Map so that equality, hashing and text all come from the wrapped map.
 */
package app.keys;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AttributeMap {

    public static final AttributeMap EMPTY;
    public final Map map;

    public AttributeMap(Map map) {
        this.map = map;
    }

    /**
     * Two wrappers are equal exactly when their maps are equal, and a null map makes equals,
     * hashCode and toString throw.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof AttributeMap)) {
            return false;
        }

        AttributeMap attributemap = (AttributeMap) obj;
        return map.equals(attributemap.map);
    }

    public final int hashCode() {
        return map.hashCode();
    }

    public final String toString() {
        return map.toString();
    }

    static {
        // EMPTY holds an unmodifiable view, so any put through EMPTY.map throws
        // UnsupportedOperationException.
        HashMap hashmap = new HashMap();
        EMPTY = new AttributeMap(Collections.unmodifiableMap(hashmap));
    }
}
