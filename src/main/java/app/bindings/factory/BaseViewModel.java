/*
 * Abstract ViewModel subclass that declares no members.
 */
package app.bindings.factory;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}
