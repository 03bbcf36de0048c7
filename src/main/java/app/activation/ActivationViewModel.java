/*
 * Abstract Android ViewModel with no members of its own, so it adds nothing to ViewModel.
 */
package app.activation;

import androidx.lifecycle.ViewModel;

public abstract class ActivationViewModel extends ViewModel {
}
