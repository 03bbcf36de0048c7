/*
 * Batch of favourites for one sync, with a last-modified timestamp that is derived lazily from the
 * operation itself.
 */
package co.zenbevo.android.lib.favourites_api.impl.room;

import co.zenbevo.android.lib.favourites_api.model.FavouriteModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

public final class SyncOperation {
    public final List<FavouriteModel> items;
    public final Lazy lastModifiedTimestamp;

    public SyncOperation(ArrayList<FavouriteModel> arrayList) {
        // The list is stored as passed, not copied, so later changes by the caller show through.
        this.items = arrayList;
        // Computed once on first access and then cached, so list changes made after that first
        // read do not change the value.
        this.lastModifiedTimestamp = LazyKt.lazy(new SyncOperationLastModifiedTimestamp(this));
    }
}
