/*
 * Exposes one shared T_2 built from L0_2.STRING, L0_2.BYTES and h_2.b.
 */
package unnamed;

import com.google.protobuf.L0_2;
import com.google.protobuf.T_2;

public abstract class EntryTypes {
    public static final T_2 STRING_BYTES_ENTRY = new T_2(L0_2.STRING, L0_2.BYTES, com.google.protobuf.h_2.b);
}
