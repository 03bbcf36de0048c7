/*
 * Empty abstract base with no members, so it gives subclasses only a common type.
 */
package app.maps.sorting;

public abstract class MapSortingBase {
}
