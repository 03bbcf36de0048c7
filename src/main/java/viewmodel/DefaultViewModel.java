/*
 * Final view model that joins BaseViewModel with ViewModelContract and declares no members.
 */
package viewmodel;

import app.util2.BaseViewModel;

public final class DefaultViewModel extends BaseViewModel implements ViewModelContract {
}
