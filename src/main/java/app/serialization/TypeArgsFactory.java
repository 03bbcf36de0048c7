package app.serialization;

import java.util.ArrayList;

import types.PaymentToken;

public interface TypeArgsFactory {
    /**
     * Creates an instance from a PaymentToken and a raw list of arguments.
     */
    Object create(final PaymentToken stamp, final ArrayList hash);
}
