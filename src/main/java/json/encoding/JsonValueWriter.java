/*
 * Writes values as JSON through an android.util.JsonWriter and serves as both the object and value
 * context for the Firebase encoders API. addValue dispatches on the runtime type in a fixed order:
 * null, numbers, arrays, collections and string-keyed maps are written directly. After those come
 * registered object encoders, wrapped in a JSON object, then registered value encoders, then
 * enums. Anything else goes to the fallback encoder. Named fields pass through addNamedValue,
 * which skips nulls or writes JSON null depending on ignoreNullValues. Nested values recurse
 * through addValue on this same context, so the output is one JSON stream.
 */
package json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Keyed by exact runtime class, since lookup uses getClass; a subclass does not match an entry
     * for its superclass.
     */
    public final HashMap objectEncoders;
    /**
     * Same exact-class lookup, for encoders that write a single value instead of an object.
     */
    public final HashMap valueEncoders;
    public final MapEntryEncoder fallbackEncoder;
    /**
     * When true, a named field whose value is null is left out entirely; when false, it is written
     * as JSON null.
     */
    public final boolean ignoreNullValues;
    /**
     * Fixed at true, so checkActive never throws in this class.
     */
    public final boolean active = true;

    public final JsonWriter jsonWriter;

    public JsonValueWriter(Writer writer, HashMap hashMap, HashMap hashMap2, MapEntryEncoder mapEntryEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = mapEntryEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        // The descriptor's name becomes the JSON key.
        addNamedValue(obj, fieldDescriptor.getName());
        return this;
    }

    public final JsonValueWriter addNamedValue(Object obj, String str) throws IOException {
        boolean skipNulls = this.ignoreNullValues;
        JsonWriter jsonWriter = this.jsonWriter;
        if (skipNulls) {
            // With skipping on, neither the name nor a value is written, so the key is missing
            // from the output.
            if (obj == null) {
                return this;
            }
            checkActive();
            jsonWriter.name(str);
            addValue(obj);
            return this;
        }
        checkActive();
        jsonWriter.name(str);
        if (obj == null) {
            // Writes, for example, "field": null.
            jsonWriter.nullValue();
        } else {
            addValue(obj);
        }
        return this;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        checkActive();
        this.jsonWriter.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    public final void checkActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        // Primitive fields cannot be null, so this overload and the three after it always write
        // both name and value.
        String str = fieldDescriptor.getName();
        checkActive();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException {
        String str = fieldDescriptor.getName();
        checkActive();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException {
        String str = fieldDescriptor.getName();
        checkActive();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double value) throws IOException {
        String str = fieldDescriptor.getName();
        checkActive();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    public final JsonValueWriter addValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            // Checked before the encoder registries, so an encoder registered for a Number class
            // is never reached.
            jsonWriter.value((Number) obj);
            return this;
        }
        if (obj.getClass().isArray()) {
            // A byte array becomes one Base64 string, not a JSON array; flag 2 is Base64.NO_WRAP,
            // so no line breaks appear in the string.
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                checkActive();
                jsonWriter.value(Base64.encodeToString(bytes, 2));
            } else {
                // Primitive arrays are written element by element; object arrays recurse through
                // addValue, so nested arrays, maps and null elements are handled.
                jsonWriter.beginArray();
                if (obj instanceof int[]) {
                    for (int value : (int[]) obj) {
                        jsonWriter.value(value);
                    }
                } else if (obj instanceof long[]) {
                    for (long value : (long[]) obj) {
                        checkActive();
                        jsonWriter.value(value);
                    }
                } else if (obj instanceof double[]) {
                    for (double value : (double[]) obj) {
                        jsonWriter.value(value);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean value : (boolean[]) obj) {
                        jsonWriter.value(value);
                    }
                } else if (obj instanceof Number[]) {
                    for (Number number : (Number[]) obj) {
                        addValue(number);
                    }
                } else {
                    for (Object obj2 : (Object[]) obj) {
                        addValue(obj2);
                    }
                }
                jsonWriter.endArray();
            }
            return this;
        }
        // Collections become JSON arrays in iteration order; for example, a list of 1 and 2 writes
        // [1,2].
        if (obj instanceof Collection) {
            Collection<Object> collection = (Collection) obj;
            jsonWriter.beginArray();
            Iterator<Object> it = collection.iterator();
            while (it.hasNext()) {
                addValue(it.next());
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            // Each entry becomes a named field through addNamedValue, so the ignoreNullValues rule
            // also applies to map values.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    addNamedValue(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        Class<?> cls = obj.getClass();
        // Object encoders are tried first, so a class registered in both maps is written as a JSON
        // object.
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(cls);
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            // The encoder writes its fields into this same context, between the braces opened and
            // closed here.
            objectEncoder.encode(obj, this);
            jsonWriter.endObject();
            return this;
        }
        Class<?> cls2 = obj.getClass();
        ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(cls2);
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        }
        if (!(obj instanceof Enum)) {
            jsonWriter.beginObject();
            // The fallback encoder reports the missing encoder by throwing.
            this.fallbackEncoder.encode(obj, this);
            throw null;
        }
        // Enums that implement NumberedEnum are written as their number; other enums are written
        // as their constant name, so a constant RED writes "RED".
        if (obj instanceof NumberedEnum) {
            int number2 = ((NumberedEnum) obj).getNumber();
            checkActive();
            jsonWriter.value(number2);
        } else {
            String name = ((Enum) obj).name();
            checkActive();
            jsonWriter.value(name);
        }
        return this;
    }
}
