package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;

/**
 * Contact information.
 */
public final class ContactInfo extends I_2 implements f0_2 {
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
        I_2.h(ContactInfo.class, contactInfo);
    }

    public static ContactInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object n(int operation, I_2 request) {
        final int step = operation - 1;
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
        return new o0_2(fields, "", operands);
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
