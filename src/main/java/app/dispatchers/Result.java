package app.dispatchers;

/**
 * The outcome a Continuation completes with (DispatchTask kind 4): the value of a kotlin Result,
 * a failure held as Result's failure box.
 */
public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
