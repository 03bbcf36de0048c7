/*
 * A LocatableAdapter that also implements ComponentEvents, passing its icon provider and item
 * dispatcher unchanged to the parent constructor.
 */
package app.search.ui;

import app.list.diff.LocatableAdapter;
import app.search.state.ComponentEvents;

import app.dispatch.ItemDispatcher;

import icons.IconProvider;

public final class LifecycleHolder extends LocatableAdapter implements ComponentEvents {
    public LifecycleHolder(IconProvider iconProvider, ItemDispatcher itemDispatcher) {
        super(iconProvider, itemDispatcher);
    }
}
