/*
 * Exposes one shared instance of a WidgetBase subclass.
 */
package app.dispatch8;

import app.util3.WidgetBase;

public final class DefaultSingleton extends WidgetBase {
  public static final DefaultSingleton instance = new DefaultSingleton();
}
