/*
 * Builder whose setData calls i() and then stores the value on its held DataMessage through
 * DataMessage.setData.
 */
package unnamed;

import com.google.protobuf.x_2;
import com.google.protobuf.z_2;

public final class DataBuilder extends x_2 {
    public DataBuilder(z_2 dataMessage) {
        super(dataMessage);
    }

    public final void setData(com.google.protobuf.h_2 value) {
        i();
        DataMessage.setData((DataMessage)this.b, value);
    }
}
