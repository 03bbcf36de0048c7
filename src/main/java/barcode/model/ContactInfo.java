package barcode.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

/**
 * Contact information.
 */
public final class ContactInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ContactInfo DEFAULT_INSTANCE;
    private BoundingBox workPhone_;
    private String organization_ = "";
    private BoundingBox homePhone_;
    private String title_ = "";
    private int bitField0_;
    private String email_ = "";
    private String address_ = "";
    private String phone_ = "";

    static {
        final ContactInfo contactInfo = new ContactInfo();
        DEFAULT_INSTANCE = contactInfo;
        registerDefaultInstance(ContactInfo.class, contactInfo);
    }

    public static ContactInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
            return new ContactInfo();
        }
        final Object[] operands = new Object[] { "", "", "", "", "", "", "", "" };
        final ContactInfo fields = DEFAULT_INSTANCE;
        return newMessageInfo(fields, "", operands);
    }

    public final BoundingBox getWorkPhone() {
        return workPhone_ == null
                ? BoundingBox.getDefaultInstance()
                : workPhone_;
    }

    public final BoundingBox getHomePhone() {
        return homePhone_ == null
                ? BoundingBox.getDefaultInstance()
                : homePhone_;
    }

    public final String getOrganization() {
        return organization_;
    }

    public final String getEmail() {
        return email_;
    }

    public final String getPhone() {
        return phone_;
    }

    public final String getAddress() {
        return address_;
    }

    public final String getTitle() {
        return title_;
    }
}
