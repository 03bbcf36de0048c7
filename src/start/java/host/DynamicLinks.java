package host;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

/**
 * A link that the user opens outside the app (a browser, a message), as Android hands it to the app. A long Firebase
 * dynamic link (https://DOMAIN/?link=DEEP_LINK&...) opens, as Play services' link handling opens it on a device, at its
 * deep link with the link's data in the extra that Firebase Dynamic Links' SDK reads (its {@code getDynamicLink}; no
 * Play services or Firebase server resolves links here); any other link opens as it is.
 */
public final class DynamicLinks {

    private DynamicLinks() {
    }

    public static Intent opening(Uri link) {
        String deepLink = link.isHierarchical() ? link.getQueryParameter("link") : null;
        if (deepLink == null) return new Intent(Intent.ACTION_VIEW, link);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(link.toString(), deepLink, 0, System.currentTimeMillis(), null, null),
                intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        return intent;
    }
}
