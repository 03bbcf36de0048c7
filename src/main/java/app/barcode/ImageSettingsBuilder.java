package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder for {@link ImageSettings} instances. */
public final class ImageSettingsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ImageSettingsBuilder(GeneratedMessageLite clone) {
        super(clone);
    }
}
