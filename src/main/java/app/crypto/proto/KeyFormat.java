package app.crypto.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.O_2;
import com.google.crypto.tink.shaded.protobuf.T_2;
import com.google.crypto.tink.shaded.protobuf.n_2;
import com.google.crypto.tink.shaded.protobuf.t_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class KeyFormat extends u_2 {

    private int keySize_;
    private TagParams params_;

    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;

    private static final KeyFormat DEFAULT_INSTANCE = new KeyFormat();
    private static volatile O_2 PARSER;

    public final int getKeySize() {
        return this.keySize_;
    }

    public final TagParams getParams() {
        TagParams params = this.params_;
        return params == null ? TagParams.getDefaultInstance() : params;
    }

    static {
        u_2.l(KeyFormat.class, DEFAULT_INSTANCE);
    }

    public static KeyFormat parseFrom(ByteString byteString, n_2 extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyFormat) u_2.j(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    @Override
    public final Object f(GeneratedMessageLite$MethodToInvoke method) {
        // Dispatch on the ordinal of the requested method
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objs = { "keySize_", "params_" };
                return new T_2(DEFAULT_INSTANCE, "", objs);
            case 3:
                return new KeyFormat();
            case 4:
                return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                O_2 parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            t_2 newParser = new t_2();
                            PARSER = newParser;
                            return newParser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
