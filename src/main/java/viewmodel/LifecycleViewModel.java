package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Adds no members; subclasses inherit all behaviour from ViewModel.
 */
public abstract class LifecycleViewModel extends ViewModel {
}
