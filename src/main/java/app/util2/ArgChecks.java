/*
 * Validates half-open index ranges against a size and records arguments for the operation on top
 * of an OperationStack. Both range checks test bounds first, throwing IndexOutOfBoundsException,
 * and only then the ordering of the two indices, throwing IllegalArgumentException. The push
 * methods set a bit in a per-kind mask before writing a slot, so each argument slot can be filled
 * only once.
 */
package app.util2;

import app.util5.ComposeUtilsKt;
import ops.OperationStack;
import text.RangeMessages;

public abstract class ArgChecks {
    public static void checkStartEnd(int startIndex, int endIndex, int size) {
        // End equal to size and start equal to end are both allowed; with size 10, (-1, 3) and (2,
        // 11) fail here, while (4, 2) passes this test and fails the next one.
        if (startIndex < 0 || endIndex > size) {
            StringBuilder p = RangeMessages.begin("startIndex: ", startIndex, endIndex, ", endIndex: ", ", size: ");
            p.append(size);
            throw new IndexOutOfBoundsException(p.toString());
        }
        if (startIndex > endIndex) {
            throw new IllegalArgumentException(ComposeUtilsKt.concatWithSeparators(startIndex, endIndex, "startIndex: ", " > endIndex: "));
        }
    }

    public static void checkFromTo(int fromIndex, int toIndex, int size) {
        // Same bounds-then-order rule as checkStartEnd, with from and to names in the messages.
        if (fromIndex < 0 || toIndex > size) {
            StringBuilder p = RangeMessages.begin("fromIndex: ", fromIndex, toIndex, ", toIndex: ", ", size: ");
            p.append(size);
            throw new IndexOutOfBoundsException(p.toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(ComposeUtilsKt.concatWithSeparators(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    public static final void pushIntArg(OperationStack operations, int index, int value) {
        // Each int argument has its own bit, so index must stay below 32: Java masks the shift
        // count to five bits, and index 32 would reuse bit 0.
        int bit = 1 << index;
        int pushedMask = operations.pushedIntMask;
        if ((pushedMask & bit) != 0) {
            throw new IllegalStateException(("Already pushed argument " + operations.peekOperation().intParamName(index)).toString());
        }
        // The top operation's ints sit in the last intsCount slots of intArgs; with intArgsSize 5,
        // intsCount 2 and index 1, the value lands in slot 4.
        operations.pushedIntMask = pushedMask | bit;
        ((int[]) operations.intArgs)[operations.intArgsSize - operations.peekOperation().intsCount + index] = value;
    }

    public static final void pushObjectArg(OperationStack operations, int index, Object obj) {
        int bit = 1 << index;
        int pushedMask = operations.pushedObjectMask;
        if ((pushedMask & bit) != 0) {
            throw new IllegalStateException(("Already pushed argument " + operations.peekOperation().objectParamName(index)).toString());
        }
        operations.pushedObjectMask = pushedMask | bit;
        // Same slot arithmetic as the int version, using objectArgsSize and objectsCount.
        operations.objectArgs[operations.objectArgsSize - operations.peekOperation().objectsCount + index] = obj;
    }
}
