package barcode.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Corner polygon of a barcode's details (BarcodeScan): a protobuf-lite message its siblings in this package name,
 * read only through its default instance, so it carries no fields.
 */
public final class Polygon extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Polygon DEFAULT_INSTANCE;

    static {
        final Polygon value = new Polygon();
        DEFAULT_INSTANCE = value;
        registerDefaultInstance(Polygon.class, value);
    }

    public static Polygon getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case NEW_MUTABLE_INSTANCE:
                return new Polygon();
            case NEW_BUILDER:
                return new DefaultMessageBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
