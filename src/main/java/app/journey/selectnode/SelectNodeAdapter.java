package app.journey.selectnode;

import app.dispatch.ItemDispatcher;

import app.list.diff.LocatableAdapter;

import icons.IconProvider;

import nodeadapter.NodeAdapter;

/**
 * The journey planner's select-node list (origin, destination and their modals): a LocatableAdapter
 * of search results, places and stops, handed to the screens as their NodeAdapter.
 */
public final class SelectNodeAdapter extends LocatableAdapter implements NodeAdapter {
    public SelectNodeAdapter(IconProvider iconProvider, ItemDispatcher itemDispatcher) {
        super(iconProvider, itemDispatcher);
    }
}
