/*
 * Adapts a DataCollectionCallback to a Java Consumer, discarding whatever the callback returns.
 */
package app.interop

import java.util.function.Consumer

class FunctionConsumer(function: DataCollectionCallback) :
    Consumer<Any?> {
    private val function: Function1<Any?, Any?> = function

    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
