package standins.barcode;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for ML Kit's start provider (a Robolectric shadow of {@code MlKitContext}): on a device
 * the manifest's {@code MlKitInitProvider} starts ML Kit's context before the app runs, but
 * Robolectric runs no manifest content provider. So the first {@code getInstance} starts the
 * context from the application, as that provider would.
 */
@Implements(MlKitContext.class)
public class ShadowMlKitContext {

    @Implementation
    protected static MlKitContext getInstance() {
        return MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
    }
}
