/*
 * Interface that extends ItemSource and declares no members of its own.
 */
package app.maps.sorting;

import app.list.diff.ItemSource;

public interface MapSortingContract extends ItemSource {

}
