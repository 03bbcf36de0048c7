/*
 * Adapts a Kotlin boolean lambda to a Java Predicate, delegating test to it.
 */
package app.agency

import java.util.function.Predicate

public class FunctionPredicate<T>(
  private val function: (T) -> Boolean
) : Predicate<T> {

  override fun test(t: T): Boolean = function.invoke(t)
}
