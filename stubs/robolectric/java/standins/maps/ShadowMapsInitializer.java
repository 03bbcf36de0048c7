package standins.maps;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Google Maps start (a Robolectric shadow of {@code MapsInitializer}): the maps
 * here are the stand-in map ({@link StandInMap}), which needs no Play services module, so starting
 * succeeds with the renderer asked for (the latest when none is named).
 */
@Implements(MapsInitializer.class)
public class ShadowMapsInitializer {

    @Implementation
    protected static int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected static int initialize(Context context, MapsInitializer.Renderer renderer, OnMapsSdkInitializedCallback callback) {
        if (callback != null) {
            callback.onMapsSdkInitialized(renderer != null ? renderer : MapsInitializer.Renderer.LATEST);
        }
        return ConnectionResult.SUCCESS;
    }
}
