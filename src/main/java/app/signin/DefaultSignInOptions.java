package app.signin;

import app.api.SignInOptions;
import app.common.ArgChecks;

import java.util.Arrays;

/**
 * The default {@link SignInOptions}; every instance of this class compares
 * equal to every other.
 */
public final class DefaultSignInOptions implements SignInOptions {
    public static final DefaultSignInOptions EMPTY = new DefaultSignInOptions();

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DefaultSignInOptions)) return false;
        return ArgChecks.equal(null, null)
                && ArgChecks.equal(null, null)
                && ArgChecks.equal(null, null)
                && ArgChecks.equal(null, null)
                && ArgChecks.equal(null, null);
    }

    @Override
    public final int hashCode() {
        Boolean unset = Boolean.FALSE;
        return Arrays.hashCode(new Object[] {unset, unset, null, unset, unset, null, null, null, null});
    }
}
