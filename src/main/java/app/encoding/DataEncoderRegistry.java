/*
 * Collects the tables a JSON writer needs: a map from class to object encoder, a map from class to
 * value encoder, a fallback object encoder and a flag for skipping null fields. The constructor
 * seeds value encoders for String, Boolean and Date. Each registerEncoder call stores one encoder
 * and returns the registry, so calls chain. These fields line up with the constructor arguments of
 * JsonDataWriter, which reads the maps when it looks up a class.
 */
package app.encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

import java.util.Date;
import java.util.HashMap;

public final class DataEncoderRegistry implements EncoderConfig<DataEncoderRegistry> {

    /**
     * Built with kind 0, which throws EncodingException naming the class of anything it is asked
     * to encode.
     */
    public static final MapEntryEncoder defaultEncoder = new MapEntryEncoder(0);
    public static final PrimitiveValueEncoder stringEncoder;
    public static final PrimitiveValueEncoder booleanEncoder;
    public static final DateEncoder dateEncoder;
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final MapEntryEncoder fallbackEncoder;
    public boolean ignoreNulls = false;

    static {
        // Kind 0 writes its value as a String and kind 1 writes it as a boolean.
        stringEncoder = new PrimitiveValueEncoder(0);
        booleanEncoder = new PrimitiveValueEncoder(1);
        dateEncoder = new DateEncoder();
    }

    /**
     * A type lives in only one map: registering a value encoder removes its object encoder, and
     * registering an object encoder does the reverse.
     */
    public DataEncoderRegistry() {
        this.valueEncoders.put(String.class, stringEncoder);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, booleanEncoder);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, dateEncoder);
        this.objectEncoders.remove(Date.class);
        this.fallbackEncoder = defaultEncoder;
    }

    @Override
    public final <U> DataEncoderRegistry registerEncoder(Class<U> cls, ObjectEncoder<? super U> objectEncoder) {
        this.objectEncoders.put(cls, objectEncoder);
        this.valueEncoders.remove(cls);
        return this;
    }

    @Override
    public final <U> DataEncoderRegistry registerEncoder(Class<U> cls, ValueEncoder<? super U> valueEncoder) {
        // The reverse of the object encoder: value encoding wins for this type from now on.
        this.valueEncoders.put(cls, valueEncoder);
        this.objectEncoders.remove(cls);
        return this;
    }
}
