package app.account2;

import sf.ZeroArgFunction;

/**
 * Zero-argument function that always returns null; share the single INSTANCE.
 */
public final class NullSupplier implements ZeroArgFunction {

    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object invoke() {
        return null;
    }
}
