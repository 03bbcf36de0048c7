/*
 * Abstract binder stub for ListenerDelegate; it builds BaseStub with 0 and exposes a DEFAULT_VALUE
 * constant of zero.
 */
package app.maps.delegate;

import app.maps.stub.BaseStub;

public abstract class ListenerDelegateStub extends BaseStub implements ListenerDelegate {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected ListenerDelegateStub() {
        super(0);
    }
}
