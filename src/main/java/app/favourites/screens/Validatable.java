/*
 * One-method contract for anything that can report whether it is currently enabled.
 */
package app.favourites.screens;

public interface Validatable {

    boolean isEnabled();

}
