package app.time2;

import app.account.model.AccountSource2;
import app.providers.Provider;

import java.time.Clock;

public final class ClockProvider implements Provider {

    public final DefaultNotificationHandler notificationHandler;

    public ClockProvider(DefaultNotificationHandler source, OperatorListAction accountsSource, AccountSource2 credsSource, Clock fallback) {
        notificationHandler = source;
    }
}
