package standins.maps;

import android.graphics.Bitmap;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Google Maps marker images (a Robolectric shadow of
 * {@code BitmapDescriptorFactory}, whose own delegate comes from the Play services module that
 * doesn't run here): a descriptor wraps what it was made from (the bitmap, the resource id, the
 * asset or file name, or the default marker's hue), which the stand-in map keeps and never draws.
 */
@Implements(BitmapDescriptorFactory.class)
public class ShadowBitmapDescriptorFactory {

    private static BitmapDescriptor of(Object source) {
        return new BitmapDescriptor(ObjectWrapper.wrap(source));
    }

    @Implementation
    protected static BitmapDescriptor defaultMarker() {
        return of(BitmapDescriptorFactory.HUE_RED);
    }

    @Implementation
    protected static BitmapDescriptor defaultMarker(float hue) {
        return of(hue);
    }

    @Implementation
    protected static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return of(bitmap);
    }

    @Implementation
    protected static BitmapDescriptor fromResource(int resourceId) {
        return of(resourceId);
    }

    @Implementation
    protected static BitmapDescriptor fromAsset(String assetName) {
        return of(assetName);
    }

    @Implementation
    protected static BitmapDescriptor fromFile(String fileName) {
        return of(fileName);
    }

    @Implementation
    protected static BitmapDescriptor fromPath(String absolutePath) {
        return of(absolutePath);
    }
}
