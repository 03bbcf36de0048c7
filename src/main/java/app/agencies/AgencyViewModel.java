package app.agencies;

import androidx.lifecycle.ViewModel;

/**
 * Declares no members. All behaviour comes from ViewModel.
 */
public abstract class AgencyViewModel extends ViewModel {

}
