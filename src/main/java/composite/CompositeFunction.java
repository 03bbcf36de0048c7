package composite;

import com.google.crypto.tink.proto.Keyset;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Kind 1 looks up a key of a keyset by id; kind 22 ends the ticket display's sensor stream
 * quietly when the sensors fail. Raw, as its kinds map different types.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CompositeFunction implements Function {
    private final int kind;
    private final Object target;

    public CompositeFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 1:
                for (Keyset.Key key : ((Keyset) target).getKeyList()) {
                    if (key.getKeyId() == (Integer) input) return key;
                }
                throw new IllegalArgumentException("key not found: " + input);
            case 22:
                return Observable.empty();
            default:
                throw new IllegalStateException("CompositeFunction kind " + kind);
        }
    }
}
