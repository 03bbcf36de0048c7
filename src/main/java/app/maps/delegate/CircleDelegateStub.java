/*
 * Abstract binder stub for CircleDelegate; it builds BaseStub with 0 and exposes a DEFAULT_VALUE
 * constant of zero.
 */
package app.maps.delegate;

import app.maps.stub.BaseStub;

public abstract class CircleDelegateStub extends BaseStub implements CircleDelegate {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected CircleDelegateStub() {
        super(0);
    }
}
