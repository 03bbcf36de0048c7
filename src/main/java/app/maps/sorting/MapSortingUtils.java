/*
 * Final class with no members, so it carries no behavior.
 */
package app.maps.sorting;

public final class MapSortingUtils {
}
