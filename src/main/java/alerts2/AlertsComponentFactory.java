/*
 * An AlertsComponent implementation that holds an Android Context and a ComponentHolder, both
 * fixed at construction. It declares nothing beyond its constructor.
 */
package alerts2;

import android.content.Context;

import alerts2.component.AlertsComponent;
import components.ComponentHolder;

public final class AlertsComponentFactory implements AlertsComponent {
    public final Context context;
    public final ComponentHolder repository;

    public AlertsComponentFactory(Context context, ComponentHolder repository) {
        this.context = context;
        this.repository = repository;
    }
}
