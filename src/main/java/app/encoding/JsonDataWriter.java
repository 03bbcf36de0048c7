/*
 * Writes Java values as JSON text to a Writer through Android's JsonWriter, and serves as both the
 * object context and the value context that encoders write back into. writeValue picks a form by
 * checking in a fixed order: null, Number, arrays, Collection, Map, a registered object encoder, a
 * registered value encoder, enums, and last the fallback encoder. writeField writes a field name
 * and then its value through writeValue. The add and inline methods let encoders append fields or
 * bare values to whatever JSON is currently open. The encoder maps and the fallback come in
 * through the constructor and are only read here.
 */
package app.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.NumberedEnum;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonDataWriter implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * When true, writeField skips a null field entirely, name included; nulls inside arrays or
     * collections, or passed straight to writeValue, are still written as null.
     */
    public final boolean ignoreNulls;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    /**
     * Final and true, so checkOpen as written never throws.
     */
    public final boolean open = true;

    public final JsonWriter writer;

    /**
     * The maps are stored as passed, not copied, so encoders later put into them are seen by this
     * writer.
     */
    public JsonDataWriter(Writer wrapper, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNulls) {
        this.writer = new JsonWriter(wrapper);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        String name = field.getName();
        checkOpen();
        this.writer.name(name);
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        String name = field.getName();
        checkOpen();
        this.writer.name(name);
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        String name = field.getName();
        checkOpen();
        this.writer.name(name);
        checkOpen();
        // JsonWriter rejects NaN and infinite doubles with IllegalArgumentException unless it is
        // set lenient, which this class never does.
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        String name = field.getName();
        checkOpen();
        this.writer.name(name);
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException {
        // Goes through writeField, so ignoreNulls and the full type dispatch of writeValue apply
        // to the value.
        writeField(obj, field.getName());
        return this;
    }

    public final void checkOpen() {
        if (!open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    public final JsonDataWriter writeValue(Object obj) throws IOException {
        int i = 0;
        JsonWriter jsonWriter = this.writer;
        // Null becomes JSON null here even when ignoreNulls is set; only writeField drops nulls.
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        // Checked before the encoder maps, so a boxed number is written as a number even if an
        // encoder is registered for its class.
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        if (obj.getClass().isArray()) {
            // A byte array becomes a single Base64 string rather than an array of numbers.
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                checkOpen();
                jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                for (int intValue : (int[]) obj) {
                    jsonWriter.value(intValue);
                }
            } else if (obj instanceof long[]) {
                long[] longs = (long[]) obj;
                int length = longs.length;
                while (i < length) {
                    long longValue = longs[i];
                    checkOpen();
                    jsonWriter.value(longValue);
                    i++;
                }
            } else if (obj instanceof double[]) {
                for (double doubleValue : (double[]) obj) {
                    jsonWriter.value(doubleValue);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean booleanValue : (boolean[]) obj) {
                    jsonWriter.value(booleanValue);
                }
            } else if (obj instanceof Number[]) {
                // Boxed elements go back through writeValue, so a null element becomes null rather
                // than failing on unboxing.
                for (Number number : (Number[]) obj) {
                    writeValue(number);
                }
            } else {
                // Any other array, including arrays of arrays, is cast to Object[] and each
                // element is dispatched again; for example, new int[][]{{1},{2,3}} writes
                // [[1],[2,3]].
                Object[] objects = (Object[]) obj;
                int length = objects.length;
                while (i < length) {
                    writeValue(objects[i]);
                    i++;
                }
            }
            jsonWriter.endArray();
            return this;
        }
        // A collection becomes a JSON array in its iterator's order, with each item dispatched
        // through writeValue.
        if (obj instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection) obj) {
                writeValue(item);
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Map) {
            jsonWriter.beginObject();
            Set<Map.Entry> entrySet = ((Map) obj).entrySet();
            for (Map.Entry entry : entrySet) {
                Object key = entry.getKey();
                try {
                    // Each key is cast to String, and a key of another type turns the
                    // ClassCastException into an EncodingException, so an Integer key 1 reports
                    // got 1 of type class java.lang.Integer instead. The value goes through
                    // writeField, so ignoreNulls drops null values.
                    writeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    Class<?> keyClass = key.getClass();
                    String format = String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, keyClass);
                    throw new EncodingException(format, e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        Class<?> cls = obj.getClass();
        // Lookup uses the exact runtime class, so a subclass of a registered type does not match
        // and moves on to the later checks.
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(cls);
        if (objectEncoder != null) {
            // The encoder's output is wrapped in braces, so its add calls write name and value
            // pairs into this new object.
            jsonWriter.beginObject();
            objectEncoder.encode(obj, this);
            jsonWriter.endObject();
            return this;
        }
        Class<?> valueClass = obj.getClass();
        ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(valueClass);
        // A value encoder writes one bare value with no braces, as the String and Boolean encoders
        // in this package do.
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        }
        // An enum with no registered encoder writes its getNumber value if it is a NumberedEnum,
        // and otherwise its constant name, so a constant RED becomes "RED".
        if (obj instanceof Enum) {
            if (obj instanceof NumberedEnum) {
                int number = ((NumberedEnum) obj).getNumber();
                checkOpen();
                jsonWriter.value(number);
            } else {
                String name = ((Enum) obj).name();
                checkOpen();
                jsonWriter.value(name);
            }
            return this;
        }
        jsonWriter.beginObject();
        // With the registry's default fallback, this throws EncodingException naming the class, so
        // a plain object whose class is in neither map fails here.
        this.fallbackEncoder.encode(obj, this);
        jsonWriter.endObject();
        return this;
    }

    public final JsonDataWriter writeField(Object obj, String name) throws IOException {
        JsonWriter jsonWriter = this.writer;
        // With ignoreNulls, a null value writes nothing, not even its name, so the field is absent
        // from the object.
        if (this.ignoreNulls) {
            if (obj != null) {
                checkOpen();
                jsonWriter.name(name);
                writeValue(obj);
            }
            return this;
        }
        checkOpen();
        jsonWriter.name(name);
        // Without ignoreNulls the name is always written, followed by null or by the dispatched
        // value.
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            writeValue(obj);
        }
        return this;
    }

    // The rest of the encoder contexts' members, written as the library's JSON context writes
    // them: by name, a float as a double, bytes as one Base64 string.
    @Override
    public final ObjectEncoderContext add(String name, Object obj) throws IOException {
        return writeField(obj, name);
    }

    @Override
    public final ObjectEncoderContext add(String name, double value) throws IOException {
        checkOpen();
        this.writer.name(name);
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, int value) throws IOException {
        checkOpen();
        this.writer.name(name);
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, long value) throws IOException {
        checkOpen();
        this.writer.name(name);
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, boolean value) throws IOException {
        checkOpen();
        this.writer.name(name);
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
        // Widening is exact but exposes the float's binary value: 0.1f is written as
        // 0.10000000149011612.
        return add(field, (double) value);
    }

    /** Writes the fields of obj into the object being written, through its registered encoder. */
    @Override
    public final ObjectEncoderContext inline(Object obj) throws IOException {
        // Only object encoders are consulted, so a type known only to a value encoder, or not
        // known at all, throws EncodingException, as does null.
        ObjectEncoder objectEncoder = obj == null ? null : (ObjectEncoder) this.objectEncoders.get(obj.getClass());
        if (objectEncoder == null) {
            throw new EncodingException("Couldn't find encoder for type " + (obj == null ? null : obj.getClass().getCanonicalName()));
        }
        // No braces are opened, so the encoder's fields land directly in the object already open;
        // inlining a value whose encoder adds field a, inside an object that already has b, yields
        // a and b as sibling fields.
        objectEncoder.encode(obj, this);
        return this;
    }

    /** This writer keeps no child contexts (open never changes), so it writes no nested objects. */
    @Override
    public final ObjectEncoderContext nested(String name) throws IOException {
        throw new EncodingException("Nested contexts are not supported by this writer: " + name);
    }

    @Override
    public final ObjectEncoderContext nested(FieldDescriptor field) throws IOException {
        // Delegates to the name form, so it throws too.
        return nested(field.getName());
    }

    @Override
    public final ValueEncoderContext add(float value) throws IOException {
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(double value) throws IOException {
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(int value) throws IOException {
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(long value) throws IOException {
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(byte[] bytes) throws IOException {
        checkOpen();
        // A null array is written as JSON null instead of failing.
        if (bytes == null) {
            this.writer.nullValue();
        } else {
            this.writer.value(Base64.encodeToString(bytes, 2));
        }
        return this;
    }
}
