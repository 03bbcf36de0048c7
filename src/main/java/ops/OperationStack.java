package ops;

/**
 * A stack of recorded operations and their arguments (the operation list that
 * app.util2.ArgChecks.pushIntArg/pushObjectArg fill): the operations in push order, and the int and
 * object arguments of all of them, the top operation's last. A bit of pushedIntMask/pushedObjectMask
 * is set once the top operation's argument of that index was pushed.
 */
public final class OperationStack {
    public Operation[] opCodes = new Operation[16];
    public int opCodesSize;
    public int[] intArgs = new int[16];
    public int intArgsSize;
    public Object[] objectArgs = new Object[16];
    public int objectArgsSize;
    public int pushedIntMask;
    public int pushedObjectMask;

    /** The operation pushed last. */
    public Operation peekOperation() {
        return opCodes[opCodesSize - 1];
    }
}
