package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.E_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;

/** Builder for {@link ScanSettings} instances. */
public final class ScanSettingsBuilder extends E_2 implements f0_2 {
    public ScanSettingsBuilder(I_2 clone) {
        super(clone);
    }
}
