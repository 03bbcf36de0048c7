package barcode.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

/**
 * Scanning options.
 */
public final class ScanOptions extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ScanOptions DEFAULT_INSTANCE;
    private int bitField0_;
    private String label_ = "";
    private ProtobufList formats_ = emptyProtobufList();

    static {
        final ScanOptions options = new ScanOptions();
        DEFAULT_INSTANCE = options;
        registerDefaultInstance(ScanOptions.class, options);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object request, Object arg1) {
        final int step = method.ordinal();
        if (step == 0) {
            return (byte) 1;
        }
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    if (step != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new DefaultMessageBuilder(DEFAULT_INSTANCE);
            }
            return new ScanOptions();
        }
        final Object[] operands = new Object[] { "", "", "", BarcodeFormat.class };
        final ScanOptions fields = DEFAULT_INSTANCE;
        return newMessageInfo(fields, "", operands);
    }
}
