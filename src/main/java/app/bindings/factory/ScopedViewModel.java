/*
 * Final view model built on app.util2.BaseViewModel, not this package's BaseViewModel, and marked
 * as a ScopedComponent.
 */
package app.bindings.factory;

import app.util2.BaseViewModel;

public final class ScopedViewModel extends BaseViewModel implements ScopedComponent {

}
