package app.signin2;

import app.auth.ByteSource;
import app.checks.ArgChecks;
import app.options.OptionSet;

import java.util.Arrays;

public final class FlagAndNameValue implements OptionSet {

    public final boolean enabled;
    public final String name;

    public static final FlagAndNameValue DEFAULT;

    static {
        ByteSource builder = new ByteSource(9);
        builder.first = false;
        DEFAULT = new FlagAndNameValue(builder);
    }

    public FlagAndNameValue(ByteSource builder) {
        this.enabled = (Boolean) builder.first;
        this.name = (String) builder.second;
    }

    @Override
    public final boolean equals(Object t) {
        if (t == this) return true;
        if (!(t instanceof FlagAndNameValue)) return false;
        FlagAndNameValue that = (FlagAndNameValue)  t;
        return ArgChecks.equal(null, null)
                && this.enabled == that.enabled
                && ArgChecks.equal(this.name, that.name);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{ null, this.enabled, this.name });
    }
}
