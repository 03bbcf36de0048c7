/*
 * Holds the license service API handle, built once at class load from a name, a TicketNoteItem and
 * a CompatHelper. Instances pass all their arguments straight to api.MapRenderer.
 */
package licenses;

import android.app.Activity;
import android.content.Context;

import handlers.ClickHandler;

public final class OssLicensesApi extends api.MapRenderer {

    public final static ClickHandler API;

    static {
        compat.CompatHelper settings = new compat.CompatHelper(26);
        builder.TicketNoteItem backend = new builder.TicketNoteItem(6);
        API = new ClickHandler("OssLicensesService.API", backend, settings);
    }

    public OssLicensesApi(Context context, Activity activity, ClickHandler clickHandlerApi, api.TicketNoteItem callbacks, api.DividerItem settings) {
        super(context, activity, clickHandlerApi, callbacks, settings);
    }
}
