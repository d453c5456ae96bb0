/*
 * Adds no members to x_2; its constructor only forwards the message.
 */
package unnamed;

import com.google.protobuf.x_2;
import com.google.protobuf.z_2;

public final class ExtraBuilder extends x_2 {
    public ExtraBuilder(z_2 message) {
        super(message);
    }
}
