package ops;

/**
 * One kind of recorded operation of an {@link OperationStack}: how many int and object arguments it
 * takes, and their names for error messages.
 */
public abstract class Operation {
    public final int intsCount;
    public final int objectsCount;

    protected Operation(int intsCount, int objectsCount) {
        this.intsCount = intsCount;
        this.objectsCount = objectsCount;
    }

    /** The name of int argument {@code index}, as error messages show it. */
    public String intParamName(int index) {
        return "IntParameter(" + index + ")";
    }

    /** The name of object argument {@code index}, as error messages show it. */
    public String objectParamName(int index) {
        return "ObjectParameter(" + index + ")";
    }
}
