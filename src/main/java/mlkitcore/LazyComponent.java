package mlkitcore;

/**
 * An ML Kit component made when first asked for; get() gives the instance.
 */
public interface LazyComponent {
    Object get();
}
