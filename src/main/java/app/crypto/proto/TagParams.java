package app.crypto.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class TagParams extends GeneratedMessageLite {

    private int tagSize_;

    public static final int TAG_SIZE_FIELD_NUMBER = 1;

    private static final TagParams DEFAULT_INSTANCE = new TagParams();
    private static volatile Parser PARSER;

    public final int getTagSize() {
        return this.tagSize_;
    }

    static {
        registerDefaultInstance(TagParams.class, DEFAULT_INSTANCE);
    }

    public static TagParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested method
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objs = { "tagSize_" };
                return newMessageInfo(DEFAULT_INSTANCE, "", objs);
            case 3:
                return new TagParams();
            case 4:
                return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TagParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser newParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
