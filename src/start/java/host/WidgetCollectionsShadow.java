package host;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Host side of the platform (robolectric.properties): a widget's collection (a list that
 * RemoteViews.setRemoteAdapter gives a RemoteViewsService's intent) filled as Android fills it.
 * Android binds the app's RemoteViewsService for the launcher, creates its factory once per intent,
 * and asks it for its rows (onDataSetChanged, then each row's views) when the widget is updated and
 * when the app calls notifyAppWidgetViewDataChanged. Robolectric applies the widget's views with no
 * launcher's host view, so its list stays empty: here the service is created in the app's process
 * and the list shows its factory's rows.
 */
@Implements(AppWidgetManager.class)
public class WidgetCollectionsShadow extends ShadowAppWidgetManager {
    private final Map<Integer, RemoteViews> shown = new HashMap<>();
    private final Map<Intent.FilterComparison, RemoteViewsService.RemoteViewsFactory> factories = new HashMap<>();

    @Implementation
    @Override
    protected void updateAppWidget(int appWidgetId, RemoteViews views) {
        super.updateAppWidget(appWidgetId, views);
        shown.put(appWidgetId, views);
        fill(appWidgetId, View.NO_ID);
    }

    @Implementation
    protected void notifyAppWidgetViewDataChanged(int[] appWidgetIds, int viewId) {
        for (int id : appWidgetIds) fill(id, viewId);
    }

    /** The lists of widget [id] (only [viewId]'s, unless NO_ID) given their service's rows anew. */
    private void fill(int id, int viewId) {
        View root = getViewFor(id);
        if (root == null || !shown.containsKey(id)) return;
        for (Object action : (List<?>) field(shown.get(id), RemoteViews.class, "mActions")) {
            if (!action.getClass().getSimpleName().equals("SetRemoteViewsAdapterIntent")) continue;
            int listId = (Integer) field(action, action.getClass().getSuperclass(), "mViewId");
            if ((viewId != View.NO_ID && listId != viewId) || !(root.findViewById(listId) instanceof AbsListView list)) continue;
            Intent intent = (Intent) field(action, action.getClass(), "mIntent");
            RemoteViewsService.RemoteViewsFactory factory = factories.computeIfAbsent(new Intent.FilterComparison(intent), key -> {
                try {
                    Class<? extends RemoteViewsService> type = Class.forName(intent.getComponent().getClassName()).asSubclass(RemoteViewsService.class);
                    RemoteViewsService.RemoteViewsFactory created = Robolectric.buildService(type, intent).create().get().onGetViewFactory(intent);
                    created.onCreate();
                    return created;
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            factory.onDataSetChanged();
            List<RemoteViews> rows = new ArrayList<>();
            for (int i = 0; i < factory.getCount(); i++) {
                // Marked as a collection's row, as Android marks them, so a row's fill-in intent goes with the list's template when tapped.
                RemoteViews row = factory.getViewAt(i);
                row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                rows.add(row);
            }
            list.setAdapter(new BaseAdapter() {
                @Override public int getCount() { return rows.size(); }
                @Override public Object getItem(int position) { return rows.get(position); }
                @Override public long getItemId(int position) { return position; }
                @Override public View getView(int position, View convertView, ViewGroup parent) {
                    return rows.get(position).apply(RuntimeEnvironment.getApplication(), parent);
                }
            });
        }
    }

    private static Object field(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
