/*
 * Declares nothing beyond x_2; the constructor just hands its message upward.
 */
package unnamed;

import com.google.protobuf.x_2;
import com.google.protobuf.z_2;

public final class ParserBuilder extends x_2 {
    public ParserBuilder(z_2 message) {
        super(message);
    }
}
