// Stand-in for com.google.android.gms.wallet.wobs.CommonWalletObject (play-services-wallet, which no registry serves):
// the fields pelnevik.ParcelCreator reads, in its order, written back the same way; CREATOR is the
// app's merged creator, kind 9. Own code, not the library's.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.StandInCreators;
import java.util.ArrayList;

public final class CommonWalletObject extends AbstractSafeParcelable {
    /**
     * The library's CREATOR is a creator object of its own. This one is made by reflection through
     * StandInCreators.of(9) when the class is first initialized. Without pelnevik.ParcelCreator in
     * the build, that first use fails with an ExceptionInInitializerError wrapping the
     * IllegalStateException from StandInCreators.
     */
    public static final Parcelable.Creator<CommonWalletObject> CREATOR = StandInCreators.of(9);

    private final String id_;
    private final String classId_;
    private final String issuerName_;
    private final String title_;
    private final String barcodeAlternateText_;
    private final String barcodeType_;
    private final String barcodeValue_;
    private final String barcodeLabel_;
    private final int state_;
    private final ArrayList<WalletObjectMessage> messages_;
    private final TimeInterval validTimeInterval_;
    private final ArrayList<LatLng> locations_;
    private final String infoModuleDataHexFontColor_;
    private final String infoModuleDataHexBackgroundColor_;
    private final ArrayList<LabelValueRow> infoModuleDataLabelValueRows_;
    private final boolean infoModuleDataShowLastUpdateTime_;
    private final ArrayList<UriData> imageModuleDataMainImageUris_;
    private final ArrayList<TextModuleData> textModulesData_;
    private final ArrayList<UriData> linksModuleDataUris_;

    public CommonWalletObject(String id, String classId, String issuerName, String title, String barcodeAlternateText, String barcodeType, String barcodeValue, String barcodeLabel, int state, ArrayList<WalletObjectMessage> messages, TimeInterval validTimeInterval, ArrayList<LatLng> locations, String infoModuleDataHexFontColor, String infoModuleDataHexBackgroundColor, ArrayList<LabelValueRow> infoModuleDataLabelValueRows, boolean infoModuleDataShowLastUpdateTime, ArrayList<UriData> imageModuleDataMainImageUris, ArrayList<TextModuleData> textModulesData, ArrayList<UriData> linksModuleDataUris) {
        this.id_ = id;
        this.classId_ = classId;
        this.issuerName_ = issuerName;
        this.title_ = title;
        this.barcodeAlternateText_ = barcodeAlternateText;
        this.barcodeType_ = barcodeType;
        this.barcodeValue_ = barcodeValue;
        this.barcodeLabel_ = barcodeLabel;
        this.state_ = state;
        this.messages_ = messages;
        this.validTimeInterval_ = validTimeInterval;
        this.locations_ = locations;
        this.infoModuleDataHexFontColor_ = infoModuleDataHexFontColor;
        this.infoModuleDataHexBackgroundColor_ = infoModuleDataHexBackgroundColor;
        this.infoModuleDataLabelValueRows_ = infoModuleDataLabelValueRows;
        this.infoModuleDataShowLastUpdateTime_ = infoModuleDataShowLastUpdateTime;
        this.imageModuleDataMainImageUris_ = imageModuleDataMainImageUris;
        this.textModulesData_ = textModulesData;
        this.linksModuleDataUris_ = linksModuleDataUris;
    }

    public String getId() {
        return id_;
    }

    public String getClassId() {
        return classId_;
    }

    public String getIssuerName() {
        return issuerName_;
    }

    public String getTitle() {
        return title_;
    }

    public String getBarcodeAlternateText() {
        return barcodeAlternateText_;
    }

    public String getBarcodeType() {
        return barcodeType_;
    }

    public String getBarcodeValue() {
        return barcodeValue_;
    }

    public String getBarcodeLabel() {
        return barcodeLabel_;
    }

    public int getState() {
        return state_;
    }

    public ArrayList<WalletObjectMessage> getMessages() {
        return messages_;
    }

    public TimeInterval getValidTimeInterval() {
        return validTimeInterval_;
    }

    public ArrayList<LatLng> getLocations() {
        return locations_;
    }

    public String getInfoModuleDataHexFontColor() {
        return infoModuleDataHexFontColor_;
    }

    public String getInfoModuleDataHexBackgroundColor() {
        return infoModuleDataHexBackgroundColor_;
    }

    public ArrayList<LabelValueRow> getInfoModuleDataLabelValueRows() {
        return infoModuleDataLabelValueRows_;
    }

    public boolean getInfoModuleDataShowLastUpdateTime() {
        return infoModuleDataShowLastUpdateTime_;
    }

    public ArrayList<UriData> getImageModuleDataMainImageUris() {
        return imageModuleDataMainImageUris_;
    }

    public ArrayList<TextModuleData> getTextModulesData() {
        return textModulesData_;
    }

    public ArrayList<UriData> getLinksModuleDataUris() {
        return linksModuleDataUris_;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, id_, false);
        SafeParcelWriter.writeString(out, 3, classId_, false);
        SafeParcelWriter.writeString(out, 4, issuerName_, false);
        SafeParcelWriter.writeString(out, 5, title_, false);
        SafeParcelWriter.writeString(out, 6, barcodeAlternateText_, false);
        SafeParcelWriter.writeString(out, 7, barcodeType_, false);
        SafeParcelWriter.writeString(out, 8, barcodeValue_, false);
        SafeParcelWriter.writeString(out, 9, barcodeLabel_, false);
        SafeParcelWriter.writeInt(out, 10, state_);
        SafeParcelWriter.writeTypedList(out, 11, messages_, false);
        SafeParcelWriter.writeParcelable(out, 12, validTimeInterval_, flags, false);
        SafeParcelWriter.writeTypedList(out, 13, locations_, false);
        SafeParcelWriter.writeString(out, 14, infoModuleDataHexFontColor_, false);
        SafeParcelWriter.writeString(out, 15, infoModuleDataHexBackgroundColor_, false);
        SafeParcelWriter.writeTypedList(out, 16, infoModuleDataLabelValueRows_, false);
        SafeParcelWriter.writeBoolean(out, 17, infoModuleDataShowLastUpdateTime_);
        SafeParcelWriter.writeTypedList(out, 18, imageModuleDataMainImageUris_, false);
        SafeParcelWriter.writeTypedList(out, 19, textModulesData_, false);
        SafeParcelWriter.writeTypedList(out, 20, linksModuleDataUris_, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
