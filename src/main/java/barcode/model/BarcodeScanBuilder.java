package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.E_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;

/**
 * Builder for {@link BarcodeScan}.
 */
public final class BarcodeScanBuilder extends E_2 implements f0_2 {

    public BarcodeScanBuilder(I_2 bubble) {
        super(bubble);
    }
}
