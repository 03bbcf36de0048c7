package app.maps.sorting;

/**
 * One of the three listener contracts of the search results component (ComponentContract); the
 * component calls nothing on it beyond the contract's other listeners.
 */
public interface SortingListener {
}
