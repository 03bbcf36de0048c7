/*
 * Turns a set of cameras into a key of their ids, kept in the set's iteration order. Keys are
 * equal only when the id lists match element by element, so the same ids in another order differ.
 * The hash is the list hash times 53, so equal keys hash alike, and empty sets all give equal
 * keys.
 */
package app.util;

import androidx.camera.core.impl.CameraInternal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class CameraIdSetKey {
    public final ArrayList cameraIds = new ArrayList();

    public CameraIdSetKey(LinkedHashSet zoneId) {
        Iterator ni = zoneId.iterator();
        CameraInternal localCameraInfoInternal;
        while (ni.hasNext()) {
            localCameraInfoInternal = (CameraInternal) ni.next();
            cameraIds.add(localCameraInfoInternal.getCameraInfoInternal().getCameraId());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CameraIdSetKey) {
            return cameraIds.equals(((CameraIdSetKey) other).cameraIds);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return cameraIds.hashCode() * 53;
    }

}
