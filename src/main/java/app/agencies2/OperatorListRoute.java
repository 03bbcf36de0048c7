/*
 * Takes both operator methods from OperatorListRepository and declares nothing else.
 */
package app.agencies2;

public interface OperatorListRoute extends OperatorListRepository {
}
