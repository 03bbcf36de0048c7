package barcode.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

/**
 * Pair of string values.
 */
public final class StringPair extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final StringPair DEFAULT_INSTANCE;
    private int bitField0_;
    private String first_ = "";
    private String second_ = "";
    private byte memoizedIsInitialized = 2;

    static {
        final StringPair pair = new StringPair();
        DEFAULT_INSTANCE = pair;
        registerDefaultInstance(StringPair.class, pair);
    }

    public static StringPair getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getFirst() {
        return first_;
    }

    public final String getSecond() {
        return second_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object request, Object arg1) {
        final int step = method.ordinal();
        if (step == 0) {
            return memoizedIsInitialized;
        }
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    if (step != 5) {
                        memoizedIsInitialized = request == null ? (byte) 0 : (byte) 1;
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new DefaultMessageBuilder(DEFAULT_INSTANCE);
            }
            return new StringPair();
        }
        final Object[] operands = new Object[] { "", "", "" };
        final StringPair fields = DEFAULT_INSTANCE;
        return newMessageInfo(fields, "", operands);
    }
}
