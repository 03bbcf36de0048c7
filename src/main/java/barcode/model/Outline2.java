package barcode.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Outline of a barcode (BarcodeScan): a protobuf-lite message its siblings in this package name,
 * read only through its default instance, so it carries no fields.
 */
public final class Outline2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Outline2 DEFAULT_INSTANCE;

    static {
        final Outline2 value = new Outline2();
        DEFAULT_INSTANCE = value;
        registerDefaultInstance(Outline2.class, value);
    }

    public static Outline2 getDefaultInstance() {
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
                return new Outline2();
            case NEW_BUILDER:
                return new DefaultMessageBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
