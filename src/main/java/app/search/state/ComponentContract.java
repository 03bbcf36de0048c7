/*
 * Merges FavouritesListener, SortingListener and BindingListener into one type and declares
 * nothing more.
 */
package app.search.state;

import app.favourites.screens.FavouritesListener;

import app.maps.sorting.SortingListener;

import app.bindings.BindingListener;

public interface ComponentContract extends FavouritesListener, SortingListener, BindingListener {
}
