/*
 * Marks a favourites screen as an ItemSource and adds no members of its own.
 */
package app.favourites.screens;

import app.list.diff.ItemSource;

public interface FavouritesScreenContract extends ItemSource {

}
