/*
 * Quirk holding three mutable HashSets of lowercase identifier strings; HashSet lookups match
 * exact strings, so callers must pass lowercase values to get a hit.
 */
package device.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.HashSet;

public class SocQuirks
implements Quirk {
    public static final HashSet exynosQcomSocs = new HashSet(Arrays.asList("samsungexynos7570", "samsungexynos7870", "qcom"));
    public static final HashSet snapdragonSocs = new HashSet(Arrays.asList("sm4350", "sm6375"));
    public static final HashSet redmiModels = new HashSet(Arrays.asList("m2007j20cg", "m2007j20ct"));
}
