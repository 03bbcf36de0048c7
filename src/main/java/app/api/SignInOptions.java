package app.api;

import app.options.OptionSet;

/** Options of the sign-in API's client (DefaultSignInOptions is the default). */
public interface SignInOptions extends OptionSet {
}
