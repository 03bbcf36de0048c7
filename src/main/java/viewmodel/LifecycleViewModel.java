package viewmodel;

import androidx.lifecycle.k0_2;

/**
 * Adds no members; subclasses inherit all behaviour from k0_2.
 */
public abstract class LifecycleViewModel extends k0_2 {
}
