package alerts2;

import android.content.Context;

import alerts2.component.NotifierComponent;
import alerts2.data.AlertsRepository;

/**
 * Stores both references as given, without checks, just like AlertsComponentFactory.
 */
public final class NotifierComponentFactory implements NotifierComponent {
    public final Context context;
    public final AlertsRepository repository;

    public NotifierComponentFactory(Context context, AlertsRepository repository) {
        this.context = context;
        this.repository = repository;
    }
}
