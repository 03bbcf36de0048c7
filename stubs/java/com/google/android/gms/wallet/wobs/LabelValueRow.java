// Stand-in for com.google.android.gms.wallet.wobs.LabelValueRow (play-services-wallet, which no registry serves):
// the fields pelnevik.ParcelCreator reads, in its order, written back the same way; CREATOR is the
// app's merged creator, kind 11. Own code, not the library's.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.StandInCreators;
import java.util.ArrayList;

public final class LabelValueRow extends AbstractSafeParcelable {
    /**
     * The library's CREATOR is a creator object of its own. This one comes by reflection from
     * StandInCreators.of(11) at class initialization, and that fails without
     * pelnevik.ParcelCreator.
     */
    public static final Parcelable.Creator<LabelValueRow> CREATOR = StandInCreators.of(11);

    private final String hexFontColor_;
    private final String hexBackgroundColor_;
    private final ArrayList<LabelValue> columns_;

    public LabelValueRow(String hexFontColor, String hexBackgroundColor, ArrayList<LabelValue> columns) {
        this.hexFontColor_ = hexFontColor;
        this.hexBackgroundColor_ = hexBackgroundColor;
        this.columns_ = columns;
    }

    public String getHexFontColor() {
        return hexFontColor_;
    }

    public String getHexBackgroundColor() {
        return hexBackgroundColor_;
    }

    public ArrayList<LabelValue> getColumns() {
        return columns_;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, hexFontColor_, false);
        SafeParcelWriter.writeString(out, 3, hexBackgroundColor_, false);
        SafeParcelWriter.writeTypedList(out, 4, columns_, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
