/*
 * Binder interface that declares only a descriptor string, formed by replacing each '$' in the
 * literal with '.'.
 */
package app.room;

import android.os.IInterface;

public interface IMultiInstanceInvalidationService extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
