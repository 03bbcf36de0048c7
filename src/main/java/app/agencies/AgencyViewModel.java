package app.agencies;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import java.util.List;

/**
 * The agencies tab's view model as its fragment reads it (AgencyListViewModel is served as it):
 * the search query and state, the agencies found, a tapped row and a reload.
 */
public abstract class AgencyViewModel extends ViewModel {

    public abstract void setSearchQuery(String searchQuery);

    public abstract void setSearchActive(boolean active);

    public abstract LiveData<List<co.zenbevo.android.lib.agencies_api.AgencyModel>> getResultsLiveData();

    public abstract void onAgencyClicked(Object event);

    public abstract void refresh();
}
