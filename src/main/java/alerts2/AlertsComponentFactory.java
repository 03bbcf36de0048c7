package alerts2;

import android.content.Context;

import alerts2.component.AlertsComponent;
import alerts2.data.AlertsRepository;

/**
 * Only stores the given context and repository; it has no other behaviour.
 */
public final class AlertsComponentFactory implements AlertsComponent {
    public final Context context;
    public final AlertsRepository repository;

    public AlertsComponentFactory(Context context, AlertsRepository repository) {
        this.context = context;
        this.repository = repository;
    }
}
