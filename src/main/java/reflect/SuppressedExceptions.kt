/*
 * Looks up Throwable's public addSuppressed(Throwable) once, when the class loads, and exposes it
 * as a nullable static field. Callers must handle null when no such method is found.
 */
package reflect

import java.lang.reflect.Method

abstract class SuppressedExceptions {
    companion object {

        /**
         * `Throwable.addSuppressed(Throwable)`, looked up reflectively; null when it is absent.
         */
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            var m: Method? = null

            @Suppress("LoopWithTooLessTwoStatements")
            for (method in methods) {
                if (method.name == "addSuppressed") {
                    val paramTypes = method.parameterTypes
                    // Both the name and a single Throwable parameter must match, so other
                    // overloads with that name are skipped and the first match is kept.
                    if (paramTypes.size == 1
                        && paramTypes[0] == Throwable::class.java
                    ) {
                        m = method
                        break
                    }
                }
            }
            addSuppressedMethod = m
            // getSuppressed is searched for too, but the result is not kept.
            for (method in methods) {
                if (method.name == "getSuppressed") {
                    break
                }
            }
        }
    }
}
