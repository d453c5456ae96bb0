/*
 * Message type with a single field, data_, numbered 1, and one default instance created when the
 * class loads and registered through z_2.E. A builder comes from newBuilder, which calls q() on
 * the default instance; DataBuilder.setData then lands in the static setData here. parseFrom reads
 * a stream through z_2.B against the default instance and casts the result. The r method answers
 * numbered requests with a flag, field names, a fresh or default instance, a builder or the shared
 * parser.
 */
package unnamed;

import com.google.protobuf.d0_2;
import com.google.protobuf.h0_2;
import com.google.protobuf.y_2;
import com.google.protobuf.z_2;

import app.animation.IntHashCombiner;

import java.io.InputStream;

public final class DataMessage extends z_2 {
    public static final int DATA_FIELD_NUMBER = 1;
    private com.google.protobuf.h_2 data_ = com.google.protobuf.h_2.b;
    private static final DataMessage DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked creation in r's case 6 publishes a fully built parser to
     * other threads.
     */
    private static volatile d0_2 PARSER;

    public final com.google.protobuf.h_2 getData() {
        return this.data_;
    }

    public static DataBuilder newBuilder() {
        return (DataBuilder) DEFAULT_INSTANCE.q();
    }

    public static DataMessage parseFrom(InputStream inputStream) {
        z_2 dataMessage = z_2.B(DEFAULT_INSTANCE, inputStream);
        DataMessage dataMessage2 = (DataMessage)dataMessage;
        return dataMessage2;
    }

    @Override
    public final Object r(int idx) {
        // The case is picked by IntHashCombiner.ordinal(idx), not by idx itself; any result
        // outside 0 to 6 falls through to UnsupportedOperationException.
        switch (IntHashCombiner.ordinal(idx)) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] fields = new Object[]{"data_"};
                DataMessage dataMessage = DEFAULT_INSTANCE;
                return new h0_2(dataMessage, "", fields);
            }
            case 3: {
                return new DataMessage();
            }
            case 4: {
                return new DataBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // A first read without the lock, then a second read inside it, so racing threads
                // create at most one y_2.
                d0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (DataMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new y_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static DataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setData(DataMessage dataMessage, com.google.protobuf.h_2 data) {
        // Throws NullPointerException on null before the assignment, so this method never leaves
        // data_ null.
        data.getClass();
        dataMessage.data_ = data;
    }

    static {
        // Cases 2, 4 and 5 of r all rely on this single object.
        DataMessage dataMessage = new DataMessage();
        DEFAULT_INSTANCE = dataMessage;
        z_2.E(DataMessage.class, dataMessage);
    }
}
