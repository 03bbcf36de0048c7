package barcode.model;

import app.util2.FormatTypes;
import app.util2.ValueTypes;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.ByteString;

public final class BarcodeScan extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final BarcodeScan DEFAULT_INSTANCE;
    private int bitField0_;
    private String displayValue_ = "";
    private int format_;
    private boolean flagEnabled_;
    private ProtobufList points_;
    private Polygon detailsCorners_;
    private ContactInfo sizeInfo_;
    private int valueType_;
    private StringPair contactInfo_;
    private BoundingBox boundingBox_;
    private IntList extras_;
    private StringPairV2 wifiInfo_;
    private BarcodeInfo urlInfo_;
    private Outline2 outline_;
    private ScanOptions scanOptions_;
    private ByteString rawBytes_;
    private String text_;
    private Contour contour_;
    private ByteString rawBytesList_;
    private GeoPoint geoPoint_;

    private double score_;
    private byte memoizedIsInitialized;
    private ProtobufList cornerPoints_;

    static {
        final BarcodeScan value = new BarcodeScan();
        DEFAULT_INSTANCE = value;
        registerDefaultInstance(BarcodeScan.class, value);
    }

    public BarcodeScan() {
        memoizedIsInitialized = 2;
        rawBytes_ = ByteString.EMPTY;
        displayValue_ = "";
        points_ = emptyProtobufList();
        extras_ = emptyIntList();
        text_ = "";
        ProtobufList cornerList = emptyProtobufList();
        cornerPoints_ = cornerList;
        flagEnabled_ = true;
        rawBytesList_ = rawBytes_;
    }

    public static void setPoints(BarcodeScan scan, int index, Dimensions location) {
        // Replace an immutable list with a grown mutable copy before writing.
        if (!scan.points_.isModifiable()) {
            final ProtobufList list = scan.points_;
            int capacity = list.size();
            capacity = capacity == 0 ? 10 : capacity + capacity;
            scan.points_ = list.mutableCopyWithCapacity(capacity);
        }
        scan.points_.set(index, location);
    }

    public final String getText() {
        return displayValue_;
    }

    public final ProtobufList getPointsList() {
        return points_;
    }

    public final boolean hasFlag800() {
        return (bitField0_ & 0x800) != 0;
    }

    public final boolean hasFlag10() {
        return (bitField0_ & 0x10) != 0;
    }

    public final boolean hasFlag1000() {
        return (bitField0_ & 0x1000) != 0;
    }

    public final boolean hasFlag20() {
        return (bitField0_ & 0x20) != 0;
    }

    public final boolean hasFlag400() {
        return (bitField0_ & 0x400) != 0;
    }

    public final boolean hasFlag40() {
        return (bitField0_ & 0x40) != 0;
    }

    public final boolean hasFlag80() {
        return (bitField0_ & 0x80) != 0;
    }

    public final boolean hasFlag200() {
        return (bitField0_ & 0x200) != 0;
    }

    public final boolean hasFlag100() {
        return (bitField0_ & 0x100) != 0;
    }

    public final int getValueTypeOrDefault() {
        final int resolved = ValueTypes.forNumber(valueType_);
        return resolved == 0 ? 1 : resolved;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object request, Object arg1) {
        final int step = method.ordinal();
        if (step == 0) {
            return memoizedIsInitialized;
        }
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    if (step != 5) {
                        memoizedIsInitialized = request == null ? (byte) 0 : (byte) 1;
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new BarcodeScanBuilder(DEFAULT_INSTANCE);
            }
            return new BarcodeScan();
        }
        final Object[] operands = new Object[] {
                "", "", EnumVerifier.ZERO_TO_FOUR, "", "", "", EnumVerifier.ZERO_TO_FIVE, "",
                "", "", "", "", "", "", Dimensions.class, "", "", Dimensions.class, "", "",
                "", "", "", "", "", ""
        };
        final BarcodeScan fields = DEFAULT_INSTANCE;
        return newMessageInfo(fields, "", operands);
    }

    public final int getFormatOrDefault() {
        final int resolved = FormatTypes.forNumber(format_);
        return resolved == 0 ? 1 : resolved;
    }

    public final int getPointsCount() {
        return points_.size();
    }

    public final BoundingBox getBoundingBoxOrDefault() {
        final BoundingBox bounds = boundingBox_;
        return bounds == null ? BoundingBox.getDefaultInstance() : bounds;
    }

    public final ContactInfo getContactInfoOrDefault() {
        final ContactInfo info = sizeInfo_;
        return info == null ? ContactInfo.getDefaultInstance() : info;
    }

    public final Polygon getDetailsCornersOrDefault() {
        final Polygon polygon = detailsCorners_;
        return polygon == null ? Polygon.getDefaultInstance() : polygon;
    }

    public final Contour getContourOrDefault() {
        final Contour contour = contour_;
        return contour == null ? Contour.getDefaultInstance() : contour;
    }

    public final Outline2 getOutlineOrDefault() {
        final Outline2 outline = outline_;
        return outline == null ? Outline2.getDefaultInstance() : outline;
    }

    public final GeoPoint getGeoPointOrDefault() {
        final GeoPoint point = geoPoint_;
        return point == null ? GeoPoint.getDefaultInstance() : point;
    }

    public final StringPair getWifiInfoOrDefault() {
        final StringPair wifi = contactInfo_;
        return wifi == null ? StringPair.getDefaultInstance() : wifi;
    }

    public final StringPairV2 getSizeInfoOrDefault() {
        final StringPairV2 size = wifiInfo_;
        return size == null ? StringPairV2.getDefaultInstance() : size;
    }

    public final BarcodeInfo getUrlInfoOrDefault() {
        final BarcodeInfo url = urlInfo_;
        return url == null ? BarcodeInfo.getDefaultInstance() : url;
    }

    public final ByteString getRawBytes() {
        return rawBytes_;
    }
}
