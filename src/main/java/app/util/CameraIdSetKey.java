package app.util;

import app.icon.CameraInfoItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class CameraIdSetKey {
    public final ArrayList cameraIds = new ArrayList();

    /**
     * Ids keep the set's iteration order, so the same ids in a different order give unequal keys.
     */
    public CameraIdSetKey(LinkedHashSet zoneId) {
        Iterator ni = zoneId.iterator();
        CameraInfoItem localCameraInfoInternal;
        while (ni.hasNext()) {
            localCameraInfoInternal = (CameraInfoItem) ni.next();
            cameraIds.add(localCameraInfoInternal.getCameraInfo().getCameraId());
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
        // Built from the list, so equal keys always hash equal.
        return cameraIds.hashCode() * 53;
    }

}
