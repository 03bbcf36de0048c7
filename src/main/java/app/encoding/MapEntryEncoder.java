package app.encoding;

import Yb.c_2;
import Yb.d_2;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements c_2 {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object obj, Object context) throws IOException {
        // Kind 0 and any unknown kind reject the value; only kind 1 encodes it, and it expects a
        // Map.Entry.
        switch (kind) {
            case 0:
                // A null obj makes getClass throw NullPointerException instead of this exception.
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            default:
                Class<?> cls = obj.getClass();
                String str = "Couldn't find encoder for type " + cls.getCanonicalName();
                throw new EncodingException(str);
            case 1:
                // Writes a map entry as its key and value fields.
                Map.Entry entry = (Map.Entry) obj;
                // A value that is not an entry, or a context of another type, fails here with
                // ClassCastException.
                d_2 entryContext = (d_2) context;
                entryContext.g(bc.d_2.g, entry.getKey());
                entryContext.g(bc.d_2.h, entry.getValue());
                return;
        }
    }
}
