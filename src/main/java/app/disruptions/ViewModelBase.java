package app.disruptions;

import androidx.lifecycle.k0_2;

/**
 * Declares nothing itself; subclasses must meet ActivityViewModel on top of the base.
 */
public abstract class ViewModelBase extends k0_2 implements ActivityViewModel {
}
