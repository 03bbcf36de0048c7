/*
 * A NotifierComponent implementation that holds an Android Context and a ComponentHolder, both
 * fixed at construction. It declares nothing beyond its constructor.
 */
package alerts2;

import android.content.Context;

import alerts2.component.NotifierComponent;
import components.ComponentHolder;

public final class NotifierComponentFactory implements NotifierComponent {
    public final Context context;
    public final ComponentHolder repository;

    public NotifierComponentFactory(Context context, ComponentHolder repository) {
        this.context = context;
        this.repository = repository;
    }
}
