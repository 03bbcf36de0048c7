package inbox

import android.graphics.Paint
import android.view.View
import travel.nornerio.app.ui.views.TicketView

/*
 * The ticket view's set-only switches (setExpired, setPrimaryButtonEnabled, set...Visible) as
 * properties, the form the inbox ticket row writes them in; each reads back what the setter shows.
 */

/** Expired rows are faded with their dates struck through. */
var TicketView.expired: Boolean
    get() = buttons.textStartContent.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0
    set(value) = setExpired(value)

var TicketView.primaryButtonEnabled: Boolean
    get() = buttons.buttonPrimary.isEnabled
    set(value) = setPrimaryButtonEnabled(value)

var TicketView.secondaryButtonVisible: Boolean
    get() = buttons.buttonSecondary.visibility == View.VISIBLE
    set(value) = setSecondaryButtonVisible(value)

var TicketView.detailsVisible: Boolean
    get() = buttons.buttonDetails.visibility == View.VISIBLE
    set(value) = setDetailsVisible(value)

var TicketView.warningVisible: Boolean
    get() = buttons.buttonWarning.visibility == View.VISIBLE
    set(value) = setWarningVisible(value)
