package app.crypto.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.O_2;
import com.google.crypto.tink.shaded.protobuf.T_2;
import com.google.crypto.tink.shaded.protobuf.t_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class TagParams extends u_2 {

    private int tagSize_;

    public static final int TAG_SIZE_FIELD_NUMBER = 1;

    private static final TagParams DEFAULT_INSTANCE = new TagParams();
    private static volatile O_2 PARSER;

    public final int getTagSize() {
        return this.tagSize_;
    }

    static {
        u_2.l(TagParams.class, DEFAULT_INSTANCE);
    }

    public static TagParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
                Object[] objs = { "tagSize_" };
                return new T_2(DEFAULT_INSTANCE, "", objs);
            case 3:
                return new TagParams();
            case 4:
                return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                O_2 parser = PARSER;
                if (parser == null) {
                    synchronized (TagParams.class) {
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
