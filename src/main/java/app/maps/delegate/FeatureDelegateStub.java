/*
 * Abstract binder stub for FeatureDelegate; it builds BaseStub with 0 and exposes a DEFAULT_VALUE
 * constant of zero.
 */
package app.maps.delegate;

import app.maps.stub.BaseStub;

public abstract class FeatureDelegateStub extends BaseStub implements FeatureDelegate {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected FeatureDelegateStub() {
        super(0);
    }
}
