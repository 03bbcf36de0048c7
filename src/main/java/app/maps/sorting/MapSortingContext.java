/*
 * LocatableAdapter subtype that passes its icon provider and item dispatcher straight to the
 * superclass and adds no behavior of its own.
 */
package app.maps.sorting;

import icons.IconProvider;

import app.dispatch.ItemDispatcher;

import app.list.diff.LocatableAdapter;

public final class MapSortingContext extends LocatableAdapter implements MapSortingContract {
    public MapSortingContext(IconProvider iconProvider, ItemDispatcher itemDispatcher) {
        super(iconProvider, itemDispatcher);
    }
}
