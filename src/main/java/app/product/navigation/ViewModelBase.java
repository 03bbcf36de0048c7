/*
 * Abstract AndroidX ViewModel subclass that adds no members of its own.
 */
package app.product.navigation;

import androidx.lifecycle.ViewModel;

public abstract class ViewModelBase extends ViewModel {
}
