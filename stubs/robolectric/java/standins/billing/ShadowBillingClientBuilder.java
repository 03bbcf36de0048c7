package standins.billing;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Part of the Play Store billing service's stand-in ({@link ShadowBillingClient}): notes the
 * purchases listener that the app builds its billing client with, where Play reports each
 * purchase flow's end; the builder goes on as served.
 */
@Implements(value = BillingClient.Builder.class, isInAndroidSdk = false)
public class ShadowBillingClientBuilder {

    @RealObject
    private BillingClient.Builder real;

    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
        ShadowBillingClient.listen(listener);
        return reflector(BuilderReflector.class, real).setListener(listener);
    }

    @ForType(BillingClient.Builder.class)
    interface BuilderReflector {
        @Direct
        BillingClient.Builder setListener(PurchasesUpdatedListener listener);
    }
}
