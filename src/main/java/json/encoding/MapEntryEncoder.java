/*
 * An ObjectEncoder whose behaviour depends on type. With type 1 it writes a Map.Entry as two
 * fields, using the protobuf encoder's map key and value descriptors. Type 0 and any other value
 * throw EncodingException with the canonical name of the unsupported class. JsonValueWriter holds
 * one of these as its fallbackEncoder.
 */
package json.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int type;

    public MapEntryEncoder(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.type) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
                // The key goes before the value, and each goes through the context's generic add,
                // so that context's null rules apply to both.
                objectEncoderContext.add(ProtobufDataEncoderContext.MAP_KEY_DESC, entry.getKey());
                objectEncoderContext.add(ProtobufDataEncoderContext.MAP_VALUE_DESC, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
