// Stand-in for Google Play services' internal button parcel (play-services-wallet, which no registry serves):
// the fields pelnevik.ParcelCreator reads, in its order, written back the same way; CREATOR is the
// app's merged creator, kind 3. Own code, not the library's.
package com.google.android.gms.wallet.button;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.StandInCreators;

public final class zzc extends AbstractSafeParcelable {
    /**
     * The library's CREATOR is a creator object of its own. This one is made by reflection through
     * StandInCreators.of(3) when the class is first initialized, so without pelnevik.ParcelCreator
     * that fails with an ExceptionInInitializerError.
     */
    public static final Parcelable.Creator<zzc> CREATOR = StandInCreators.of(3);

    private final String zza_;
    private final int zzb_;
    private final boolean zzc_;
    private final String zzd_;
    private final String zze_;
    private final String zzf_;
    private final String zzg_;
    private final String zzh_;
    private final String zzi_;

    public zzc(String zza, int zzb, boolean zzc, String zzd, String zze, String zzf, String zzg, String zzh, String zzi) {
        this.zza_ = zza;
        this.zzb_ = zzb;
        this.zzc_ = zzc;
        this.zzd_ = zzd;
        this.zze_ = zze;
        this.zzf_ = zzf;
        this.zzg_ = zzg;
        this.zzh_ = zzh;
        this.zzi_ = zzi;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, zza_, false);
        SafeParcelWriter.writeInt(out, 2, zzb_);
        SafeParcelWriter.writeBoolean(out, 3, zzc_);
        SafeParcelWriter.writeString(out, 4, zzd_, false);
        SafeParcelWriter.writeString(out, 5, zze_, false);
        SafeParcelWriter.writeString(out, 6, zzf_, false);
        SafeParcelWriter.writeString(out, 7, zzg_, false);
        SafeParcelWriter.writeString(out, 8, zzh_, false);
        SafeParcelWriter.writeString(out, 9, zzi_, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
