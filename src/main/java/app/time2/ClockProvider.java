package app.time2;

import app.account.model.AccountSource2;
import validation.VisualValidationManager;
import app.config4.AppClientConfig;
import validationimpl.VisualValidationRegistry;

import java.time.Clock;

public final class ClockProvider implements VisualValidationManager {

    public final VisualValidationRegistry notificationHandler;

    public ClockProvider(VisualValidationRegistry source, AppClientConfig accountsSource, AccountSource2 credsSource, Clock fallback) {
        notificationHandler = source;
    }

    /** The visual validation APIs this manager validates through. */
    public VisualValidationRegistry getRegistry() {
        return notificationHandler;
    }
}
