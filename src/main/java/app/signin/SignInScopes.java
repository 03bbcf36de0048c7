package app.signin;

import app.support.ScopeSet;
import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {
    public static final ScopeSet SCOPES = new ScopeSet(7);

    // The profile and email scopes are constructed here but not kept.
    static {
        new Scope("profile");
        new Scope("email");
    }
}
