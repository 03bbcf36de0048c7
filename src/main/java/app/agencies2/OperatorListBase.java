/*
 * Empty abstract base class that declares no fields or methods.
 */
package app.agencies2;

public abstract class OperatorListBase {

}
