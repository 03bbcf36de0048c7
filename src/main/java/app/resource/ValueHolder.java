package app.resource;

public abstract class ValueHolder {

    /**
     * Fixed at construction; subclasses decide what get() returns.
     */
    public final Object value;

    public ValueHolder( final Object value ) {
        this.value = value;
    }

    public abstract Object get();


}
