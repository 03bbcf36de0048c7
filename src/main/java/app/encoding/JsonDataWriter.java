package app.encoding;

import Yb.b_2;
import Yb.c_2;
import Yb.d_2;
import Yb.e_2;
import Yb.f_2;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Encodes values as JSON, checked in this order: null, Number, arrays, Collection, Map, object
 * encoder, value encoder, enum, then fallback.
 */
public final class JsonDataWriter implements d_2, f_2 {
    public final boolean ignoreNulls;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final c_2 fallbackEncoder;
    public final boolean open = true;

    public final JsonWriter writer;

    /**
     * The encoder maps are kept by reference, not copied.
     */
    public JsonDataWriter(Writer wrapper, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNulls) {
        this.writer = new JsonWriter(wrapper);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    @Override
    public final d_2 a(b_2 field, long value) throws IOException {
        String name = field.a;
        checkOpen();
        this.writer.name(name);
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final d_2 b(b_2 field, int value) throws IOException {
        String name = field.a;
        checkOpen();
        this.writer.name(name);
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final d_2 c(b_2 field, double value) throws IOException {
        String name = field.a;
        checkOpen();
        this.writer.name(name);
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final f_2 d(String value) throws IOException {
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final d_2 e(b_2 field, boolean value) throws IOException {
        String name = field.a;
        checkOpen();
        this.writer.name(name);
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final f_2 f(boolean value) throws IOException {
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final d_2 g(b_2 field, Object obj) throws IOException {
        // Going through writeField means ignoreNulls applies here, but not to the primitive
        // overloads above.
        writeField(obj, field.a);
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
        if (obj == null) {
            // Null is written as JSON null here even with ignoreNulls, such as inside arrays and
            // collections.
            jsonWriter.nullValue();
            return this;
        }
        // Numbers are handled before the encoder lookups, so an encoder registered for a Number
        // type is never used.
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                checkOpen();
                // Byte arrays become one Base64 string rather than a JSON array; flag 2 is
                // NO_WRAP, so there are no line breaks.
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
                for (Number number : (Number[]) obj) {
                    // Recursing lets null elements come out as JSON null.
                    writeValue(number);
                }
            } else {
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
                    // The String cast sits inside the try so that a key of another type becomes an
                    // EncodingException.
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
        // Lookup is by exact class, so subclasses of a registered type do not match.
        c_2 objectEncoder = (c_2) this.objectEncoders.get(cls);
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            // Passing this writer as the context sends nested fields through writeField within the
            // object opened above.
            objectEncoder.a(obj, this);
            jsonWriter.endObject();
            return this;
        }
        Class<?> valueClass = obj.getClass();
        e_2 valueEncoder = (e_2) this.valueEncoders.get(valueClass);
        if (valueEncoder != null) {
            valueEncoder.a(obj, this);
            return this;
        }
        if (obj instanceof Enum) {
            // Enums without an encoder write their number if they are IntEnum, otherwise their
            // constant name.
            if (obj instanceof IntEnum) {
                int number = ((IntEnum) obj).getNumber();
                checkOpen();
                jsonWriter.value(number);
            } else {
                String name = ((Enum) obj).name();
                checkOpen();
                jsonWriter.value(name);
            }
            return this;
        }
        // With the registry default, the fallback throws after the object has already been opened.
        jsonWriter.beginObject();
        this.fallbackEncoder.a(obj, this);
        jsonWriter.endObject();
        return this;
    }

    public final JsonDataWriter writeField(Object obj, String name) throws IOException {
        JsonWriter jsonWriter = this.writer;
        // With ignoreNulls, a null value writes neither name nor value; otherwise the name is
        // followed by JSON null.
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
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            writeValue(obj);
        }
        return this;
    }
}
