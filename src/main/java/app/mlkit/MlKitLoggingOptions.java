/*
 * Value object for logging options; the only constructor fixes libraryName common, enableFirelog
 * true and firelogEventType 1, so all instances compare equal.
 */
package app.mlkit;

import app.util5.ComposeUtilsKt;

public final class MlKitLoggingOptions {
    public final boolean enableFirelog;
    public final int firelogEventType;
    public final String libraryName;

    public MlKitLoggingOptions() {
        this.libraryName = "common";
        this.enableFirelog = true;
        this.firelogEventType = 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MlKitLoggingOptions)) {
            return false;
        }
        MlKitLoggingOptions MLKitLoggingOptions = (MlKitLoggingOptions) obj;
        String str = MLKitLoggingOptions.libraryName;
        return this.libraryName.equals(str) && this.enableFirelog == MLKitLoggingOptions.enableFirelog && this.firelogEventType == MLKitLoggingOptions.firelogEventType;
    }

    @Override
    public final int hashCode() {
        // Mixes the three fields that equals compares using the multiplier 1000003, with 1231 for
        // true and 1237 for false as Boolean.hashCode does, so equal options hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003 ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003 ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        // Lists the fields in the same order equals compares them, giving text such as
        // libraryName=common, enableFirelog=true inside braces.
        StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(this.libraryName);
        sb.append(", enableFirelog=");
        sb.append(this.enableFirelog);
        sb.append(", firelogEventType=");
        return ComposeUtilsKt.appendIntAndString(sb, this.firelogEventType, "}");
    }
}
