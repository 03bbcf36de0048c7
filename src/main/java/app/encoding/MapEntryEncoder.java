/*
 * Object encoder whose behaviour is picked by its kind. Kind 1 writes a Map.Entry as an object
 * with a key field and a value field, and every other kind rejects its input with
 * EncodingException naming the class. Kind 0 is the registry's fallback, so it is where types in
 * neither encoder map end up.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder<Object> {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, ObjectEncoderContext context) throws IOException {
        switch (kind) {
            case 0:
                // The input must be non-null, since getClass on null throws NullPointerException
                // before the message is built.
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            default:
                Class<?> cls = obj.getClass();
                String str = "Couldn't find encoder for type " + cls.getCanonicalName();
                throw new EncodingException(str);
            case 1:
                // Writes a map entry as its key and value fields.
                Map.Entry entry = (Map.Entry) obj;
                // A value that is not an entry fails here with
                // ClassCastException.
                ObjectEncoderContext entryContext = (ObjectEncoderContext) context;
                entryContext.add(FieldDescriptor.of("key"), entry.getKey());
                entryContext.add(FieldDescriptor.of("value"), entry.getValue());
                return;
        }
    }
}
