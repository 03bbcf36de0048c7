package app.callbacks;

/** A consumer of the result a camera surface hands back when it is released (AndroidX's Consumer). */
@SuppressWarnings("rawtypes")
public interface ResultConsumer extends androidx.core.util.Consumer {
}
