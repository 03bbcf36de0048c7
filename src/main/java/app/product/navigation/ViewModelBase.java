package app.product.navigation;

import androidx.lifecycle.k0_2;

/**
 * Abstract class that adds no members of its own.
 */
public abstract class ViewModelBase extends k0_2 {
}
