/*
 * Final class with no state or behaviour of its own.
 */
package app.agencies2;

public final class OperatorListEmpty {

}
