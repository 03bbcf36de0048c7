package app.signin2;

import app.builders.ClientBuilder;
import compat.CompatHelper;
import app.handlers.ClickHandler;

public abstract class SignInApis {

    public static final ClickHandler googleSignInApi = new ClickHandler(
            "Auth.GOOGLE_SIGN_IN_API",
            new ClientBuilder(11),
            new CompatHelper(26)
    );
}
