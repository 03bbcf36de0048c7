/*
 * Supplies the rows of an app widget's collection view from arrival items kept in preferences
 * under a key built from the widget id. onDataSetChanged reloads the list field from the store,
 * and getCount, getViewAt and getItemId then read that list by position; onDestroy empties it. A
 * position outside the list is logged at error level and answered with a fallback row or id -1
 * instead of an exception. Each log entry records a method name and line number taken from one
 * frame of a fresh stack trace.
 */
package app.dispatch8;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import co.zenbevo.android.lib.logging.LogLevel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.logging2.LogMessage;
import app.logging2.Logger2;
import app.store.PreferencesStore;
import travel.ticketless.app.widget.favourites.model.WidgetArrivalListCodec;
import travel.ticketless.app.widget.favourites.model.WidgetArrivalListItem;

public final class ArrivalListFactory implements RemoteViewsService.RemoteViewsFactory {

  public final Context context;
  public final PreferencesStore store;

  /**
   * Checked against AppWidgetManager.INVALID_APPWIDGET_ID before any lookup and appended to the
   * store key, so widget 12 reads widget_arrivals_12.
   */
  public final int widgetId;

  /**
   * Holds the rows in display order; only onDataSetChanged refills it and onDestroy empties it,
   * while the other callbacks only read it by index.
   */
  public final ArrayList<WidgetArrivalListItem> items;

  public ArrivalListFactory(final Context context, final PreferencesStore store,
                            final int widgetId) {
    this.context = context;
    this.store = store;

    this.widgetId = widgetId;

    items = new ArrayList<>();
  }

  @Override
  public void onCreate() {
  }

  @Override
  public void onDataSetChanged() {
    // With an invalid id the list is not cleared or reloaded, so it keeps any previous rows and
    // only a debug line is written.
    if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
      // Clearing before the lookup means a missing stored value leaves zero rows rather than the
      // rows from the last load.
      items.clear();
      final List<WidgetArrivalListItem> itemsList = (List<WidgetArrivalListItem>) store.get(
          "widget_arrivals_" + widgetId, WidgetArrivalListCodec.INSTANCE);

      if (itemsList != null) {
        if (Logger2.isEnabled(LogLevel.DEBUG)) {
          // The caller sits a few frames up the stack
          final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
          // Uses frame 4 when the trace has more than four frames, else the last frame, so a
          // 3-frame trace gives index 2; an empty trace gives null, and the log then shows n/a and
          // line -1.
          final StackTraceElement caller = stackTrace.length == 0 ? null
              : stackTrace.length <= 4 ? stackTrace[stackTrace.length - 1] : stackTrace[4];
          final String message = "---> Widget " + widgetId + " data set changed: " +
              itemsList.size() + " items";
          String methodName = caller == null ? null : caller.getMethodName();
          if (methodName == null) {
            methodName = "n/a";
          }
          final int lineNumber = caller == null ? -1 : caller.getLineNumber();
          Logger2.log(new LogMessage(message, LogLevel.DEBUG, new Date(),
              Thread.currentThread().getId(), Thread.currentThread().getName(), null, null,
              ArrivalListFactory.class, methodName, lineNumber));
        }
        // Positions now match the decoded list one to one, which getViewAt and getItemId rely on.
        items.addAll(itemsList);
      } else {
        if (Logger2.isEnabled(LogLevel.DEBUG)) {
          final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
          final StackTraceElement caller = stackTrace.length == 0 ? null
              : stackTrace.length <= 4 ? stackTrace[stackTrace.length - 1] : stackTrace[4];
          final String message = "---> Widget " + widgetId + " data set changed: null";
          String methodName = caller == null ? null : caller.getMethodName();
          if (methodName == null) {
            methodName = "n/a";
          }
          final int lineNumber = caller == null ? -1 : caller.getLineNumber();
          Logger2.log(new LogMessage(message, LogLevel.DEBUG, new Date(),
              Thread.currentThread().getId(), Thread.currentThread().getName(), null, null,
              ArrivalListFactory.class, methodName, lineNumber));
        }
      }
    } else {
      if (Logger2.isEnabled(LogLevel.DEBUG)) {
        final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        final StackTraceElement caller = stackTrace.length == 0 ? null
            : stackTrace.length <= 4 ? stackTrace[stackTrace.length - 1] : stackTrace[4];
        final String message = "---> Widget factory received invalid widget ID";
        String methodName = caller == null ? null : caller.getMethodName();
        if (methodName == null) {
          methodName = "n/a";
        }
        final int lineNumber = caller == null ? -1 : caller.getLineNumber();
        Logger2.log(new LogMessage(message, LogLevel.DEBUG, new Date(),
            Thread.currentThread().getId(), Thread.currentThread().getName(), null, null,
            ArrivalListFactory.class, methodName, lineNumber));
      }
    }
  }

  @Override
  public void onDestroy() {
    // After this, getCount reports 0 until the next onDataSetChanged.
    items.clear();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public RemoteViews getViewAt(final int position) {
    try {
      // A position at or past the list size throws IndexOutOfBoundsException, which the catch
      // turns into a log line and a fallback row.
      return WidgetArrivalViews.createItemViews(context, context, items.get(position));
    } catch (final IndexOutOfBoundsException e) {
      if (Logger2.isEnabled(LogLevel.ERROR)) {
        final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        final StackTraceElement caller = stackTrace.length == 0 ? null
            : stackTrace.length <= 4 ? stackTrace[stackTrace.length - 1] : stackTrace[4];
        final String message = "---> WIDGET getViewAt out of bounds (position: " + position +
            "; count: " + items.size() + ")";
        String methodName = caller == null ? null : caller.getMethodName();
        if (methodName == null) {
          methodName = "n/a";
        }
        final int lineNumber = caller == null ? -1 : caller.getLineNumber();
        Logger2.log(new LogMessage(message, LogLevel.ERROR, new Date(),
            Thread.currentThread().getId(), Thread.currentThread().getName(), null, null,
            ArrivalListFactory.class, methodName, lineNumber));
      }
      // Fallback row layout
      return new RemoteViews(context.getPackageName(), 2131558821);
    }
  }

  @Override
  public RemoteViews getLoadingView() {
    // Returning null lets the framework show its default loading view.
    return null;
  }

  @Override
  public int getViewTypeCount() {
    return 5;
  }

  @Override
  public long getItemId(final int position) {
    try {
      // The id comes from the stored item, so the same item keeps its id across reloads, matching
      // hasStableIds.
      return items.get(position).getId();
    } catch (final IndexOutOfBoundsException e) {
      if (Logger2.isEnabled(LogLevel.ERROR)) {
        final StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        final StackTraceElement caller = stackTrace.length == 0 ? null
            : stackTrace.length <= 4 ? stackTrace[stackTrace.length - 1] : stackTrace[4];
        final String message = "---> WIDGET getItemId out of bounds (position: " + position +
            "; count: " + items.size() + ")";
        String methodName = caller == null ? null : caller.getMethodName();
        if (methodName == null) {
          methodName = "n/a";
        }
        final int lineNumber = caller == null ? -1 : caller.getLineNumber();
        Logger2.log(new LogMessage(message, LogLevel.ERROR, new Date(),
            Thread.currentThread().getId(), Thread.currentThread().getName(), null, null,
            ArrivalListFactory.class, methodName, lineNumber));
      }
      // Stands for a position that has no item behind it.
      return -1L;
    }
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }
}
