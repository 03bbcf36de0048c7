/*
 * Holds four distinct shared WidgetBase subclass instances, each created once when the class
 * initializes.
 */
package app.dispatch8;

import app.util3.WidgetBase;

public final class Singletons extends WidgetBase {
  public static final Singletons first = new Singletons();
  public static final Singletons second = new Singletons();
  public static final Singletons third = new Singletons();
  public static final Singletons fourth = new Singletons();
}
