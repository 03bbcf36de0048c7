package ops

/** An operation kind: how many int and object arguments it takes and their names (as Compose's Operation). */
open class Operation(@JvmField val intsCount: Int = 0, @JvmField val objectsCount: Int = 0) {
    open fun intParamName(index: Int): String = "IntParameter($index)"

    open fun objectParamName(index: Int): String = "ObjectParameter($index)"
}

/**
 * A stack of queued operations and their arguments (as Compose's Operations): each pushed operation
 * reserves its int and object argument slots at the end of [intArgs] and [objectArgs], and the
 * masks record which of the top operation's arguments have been pushed.
 */
class OperationStack {
    private val operations = ArrayList<Operation>()

    @JvmField
    var intArgs = IntArray(16)

    @JvmField
    var intArgsSize = 0

    @JvmField
    var objectArgs = arrayOfNulls<Any>(16)

    @JvmField
    var objectArgsSize = 0

    @JvmField
    var pushedIntMask = 0

    @JvmField
    var pushedObjectMask = 0

    /** The operation pushed last. */
    fun peekOperation(): Operation = operations.last()

    /** Pushes [operation], reserving its argument slots; none of its arguments is pushed yet. */
    fun pushOperation(operation: Operation) {
        operations.add(operation)
        if (intArgsSize + operation.intsCount > intArgs.size) {
            intArgs = intArgs.copyOf(maxOf(intArgs.size * 2, intArgsSize + operation.intsCount))
        }
        if (objectArgsSize + operation.objectsCount > objectArgs.size) {
            objectArgs = objectArgs.copyOf(maxOf(objectArgs.size * 2, objectArgsSize + operation.objectsCount))
        }
        intArgsSize += operation.intsCount
        objectArgsSize += operation.objectsCount
        pushedIntMask = 0
        pushedObjectMask = 0
    }

    val size: Int get() = operations.size
}
