/*
 * Subclasses f_2, passing all four constructor arguments through unchanged and adding only the
 * RandomAccess marker for indexed-access algorithms.
 */
package app.util2;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbu;

import java.util.List;
import java.util.RandomAccess;

public final class TicketModelItem extends com.google.android.gms.internal.mlkit_vision_barcode.f_2 implements RandomAccess {
    public TicketModelItem(zzbu zzbu, Object key, List list, com.google.android.gms.internal.mlkit_vision_barcode.f_2 ancestor) {
        super(zzbu, key, list, ancestor);
    }
}
