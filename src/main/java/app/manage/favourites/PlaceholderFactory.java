/*
 * Final class with no fields, constructors or methods declared.
 */
package app.manage.favourites;

public final class PlaceholderFactory {

}
