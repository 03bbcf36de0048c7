package app.util2;

import com.google.android.gms.measurement.internal.zzbc;

import java.util.Iterator;
import java.util.Map;

/**
 * Behaviour depends on the constructor used. Kind 0 yields the values of map entries and supports
 * remove. Kind 1 yields the keys of zzbc's bundle as String and is read-only.
 */
public final class MultiIterator implements Iterator {

    public final int kind;

    public final Iterator delegate;

    public MultiIterator(Iterator it) {
        this.kind = 0;

        // Throws NullPointerException at once on a null iterator.
        it.getClass();
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return ((Map.Entry) this.delegate.next()).getValue();
            default:
                return (String) this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                this.delegate.remove();
                return;
            default:
                throw new UnsupportedOperationException("Remove not supported");
        }
    }

    public MultiIterator(zzbc zzbc) {
        this.kind = 1;

        this.delegate = zzbc.zzb().keySet().iterator();
    }
}
