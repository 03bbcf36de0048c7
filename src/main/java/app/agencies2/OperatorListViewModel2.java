package app.agencies2;

import androidx.lifecycle.ViewModel;

/**
 * Declares no members. All behaviour comes from ViewModel.
 */
public abstract class OperatorListViewModel2 extends ViewModel {

}
