/*
 * Draws a full-width tappable message card with an icon in a tinted circle, a line of text, a
 * trailing icon and a hairline divider. It also supplies non-UI helpers: one reads a Payload from
 * a StopCallsFragment's arguments, and one picks a color with a resource fallback. The
 * named-parameter MessageCard holds the layout. A shorter overload forwards to it, and a
 * composer-taking overload wraps it in a lambda that runs with an explicit composer and changed
 * flags.
 */
package app.util2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.compose.Composer
import app.compose.util.ComposeUtils
import app.theme.appColors
import app.typography.bodyTextStyle
import travel.ticketless.app.activities.stopCalls.StopCallsContract.Payload
import travel.nornerio.app.activities.stopCalls.StopCallsFragment

object StopCallsComposables {
    @JvmStatic
    @Composable
    fun MessageCard(
        icon: Int,
        iconTint: String? = null,
        text: String,
        actionButton: () -> Unit
    ) {
        // clickable sits on the outer Column, so a tap anywhere on the card, spacers included,
        // runs actionButton.
        Column(
            modifier = Modifier
                .background(appColors().background)
                .fillMaxWidth()
                .padding(0.dp)
                .clickable(onClick = actionButton)
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.width(16.dp))
                // The circle's background uses the same color resource as the text, at 12% alpha,
                // and iconTint is passed through as the circle's contentDescription.
                IconCircle(
                    icon = { Icon(painter = painterResource(icon), contentDescription = null) },
                    contentDescription = iconTint,
                    backgroundColor = colorResource(2131100498).copy(alpha = 0.12f)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = text,
                    color = colorResource(2131100498),
                    style = bodyTextStyle()
                )
                // weight(1f) takes all the free width, which pushes the trailing icon to the end
                // of the row.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(2131231026),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(2131099676)
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Material's Divider treats a 0.dp thickness as a hairline and draws it one physical
            // pixel thick.
            Divider(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                color = colorResource(2131100491),
                thickness = 0.dp
            )
        }
    }

    @JvmStatic
    fun getStopCallsPayload(fragment: StopCallsFragment): Payload? {
        val arguments = fragment.arguments
        var payload: Payload? = null
        if (arguments != null) {
            // The Bundle needs a class loader that can find Payload before it can unparcel one, so
            // this has to be set before the read.
            arguments.classLoader = Payload::class.java.classLoader
            payload = getParcelableCompat(arguments, "key_stop_calls_payload", Payload::class.java)
        }
        // The result is null when the fragment has no arguments; otherwise it is whatever
        // getParcelableCompat returns for the key.
        return payload
    }

    @JvmStatic
    fun colorOrDefault(context: Context, color: Int?): Int {
        // Only null falls back to the resource color. A color of 0 is returned unchanged, for
        // example.
        return color?.toInt() ?: ContextCompat.getColor(context, 2131100499)
    }

    /** A card with [iconRef]'s icon and [titleText] that runs [onClick] when tapped. */
    @Composable
    fun MessageCard(iconRef: Int, titleText: String, onClick: () -> Unit) =
        MessageCard(icon = iconRef, text = titleText, actionButton = onClick)

    /**
     * [MessageCard] as compiled restart lambdas call it: with the [composer] and its changed
     * flags.
     */
    @JvmStatic
    fun MessageCard(icon: Int, iconTint: String?, text: String, actionButton: () -> Any?, composer: Composer, changed: Int) {
        // actionButton's return value is dropped so that it fits the () -> Unit parameter.
        val body: @Composable () -> Unit = { MessageCard(icon = icon, iconTint = iconTint, text = text, actionButton = { actionButton() }) }
        // The body lambda is built anew on each call and passed to rememberComposableLambda with
        // the composer; the result is then invoked with the composer and changed flags.
        ComposeUtils.rememberComposableLambda(composer, 0x3d7a52, body).invoke(composer, changed)
    }
}
