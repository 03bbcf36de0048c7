/*
 * Activity for managing favourites. It hands a fixed resource id to its base activity, opts into
 * edge-to-edge display, and acts as a dialog host through a lazily created dialog manager.
 */
package travel.nornerio.app.activities.manageFavourites;

import co.zenbevo.android.lib.dialog_manager.DialogExtensionsKt;

import kotlin.Lazy;

import travel.nornerio.app.activities.BaseNornerioActivity;

import v4.DialogHost;
import v4.DialogManager;

public final class ManageFavouritesActivity extends BaseNornerioActivity implements DialogHost {
    public final Lazy bindingLazy;
    public final boolean isEdgeToEdge;

    public ManageFavouritesActivity() {
        super(2131558438);
        // Created in the constructor, but the manager itself is only resolved on the first
        // getDialogManager call.
        this.bindingLazy = DialogExtensionsKt.injectDialogManager(this);
        this.isEdgeToEdge = true;
    }

    @Override
    public final DialogManager getDialogManager() {
        // Every call returns the same manager held by the lazy.
        return (DialogManager) this.bindingLazy.getValue();
    }

    @Override
    public final boolean isEdgeToEdge() {
        return this.isEdgeToEdge;
    }
}
