/*
 * Quirk holding a fixed-size list of two model strings in samsungModels.
 */
package device.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public class SamsungModelList
implements Quirk {
    public static final List samsungModels = Arrays.asList("SM-N9208", "SM-G920V");
}
