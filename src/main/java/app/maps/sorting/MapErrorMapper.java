/*
 * Maps a Throwable to an ErrorModel: a null throwable yields the generic map error tile and
 * description, and a non-null one yields null.
 */
package app.maps.sorting;

import app.error.ErrorModel;

import app.util2.BaseViewModel;

import travel.nornerio.app.R;

public final class MapErrorMapper extends BaseViewModel implements MapSortingPresenterContract {
    @Override
    public final ErrorModel map(Throwable th) {
        if (th != null) {
            return null;
        }
        return new ErrorModel(R.drawable.error_tile, null, R.string.map_error_generic_description, null);
    }
}
