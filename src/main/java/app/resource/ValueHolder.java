package app.resource;

public abstract class ValueHolder<T> {

    /**
     * Fixed at construction; subclasses decide what get() returns.
     */
    public final T value;

    public ValueHolder( final T value ) {
        this.value = value;
    }

    public abstract T get();

    /** The value, as the arrivals rows read it. */
    public T value() {
        return value;
    }

    /** The value, read as {@code data} by the callers of a {@link Success}. */
    public T getData() {
        return value;
    }

    /** The value, as the product lookups call it. */
    public T data() {
        return value;
    }

    /** The value, read as {@code result} by the payment definitions' observer. */
    public T getResult() {
        return value;
    }

    /** The value as a stream, where the holder holds one (a subject); any other value throws ClassCastException. */
    public io.reactivex.rxjava3.core.Observable<?> getSubject() {
        return (io.reactivex.rxjava3.core.Observable<?>) value;
    }

    /** The value, or null when the state holds none. */
    public T dataOrNull() {
        return value;
    }

    /** The value, or null when the state holds none (as {@link #dataOrNull}). */
    public T getOrNull() {
        return value;
    }

    /** The held value, or null (as {@link #getOrNull()}). */
    public T valueOrNull() {
        return getOrNull();
    }

    /** Same state class and an equal value (Failure also compares its error). */
    @Override
    public boolean equals( final Object other ) {
        return other != null && other.getClass() == getClass()
                && java.util.Objects.equals( value, ( (ValueHolder<?>) other ).value );
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + java.util.Objects.hashCode( value );
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(value=" + value + ")";
    }
}
