/*
 * A binder interface type adding no members to IInterface's asBinder method.
 */
package app.maps.delegate;

import android.os.IInterface;

public interface MarkerDelegate extends IInterface {
}
