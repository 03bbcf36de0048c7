package helpers;

import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.Resources_androidKt;

/**
 * The composition's Resources (those of LocalContext, as Compose's string and plural resources
 * read them), with an explicit composer, for the decompiled composables that hold it themselves.
 */
public final class ResourcesAccess {

    private ResourcesAccess() {
    }

    public static Resources resources(Composer composer) {
        return Resources_androidKt.resources(composer, 0);
    }
}
