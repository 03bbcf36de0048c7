package agency.links

import utils.asMaybeAgencyCustomLinkModel

import android.content.Intent
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel

import travel.nornerio.app.activities.customLinks.CustomLinksActivity
import androidx.fragment.app.Fragment

/**
 * Keeps the toolbar title in step with the back stack: the custom link's name at the root,
 * otherwise the top back stack entry's name.
 */
class CustomLinkBackStackListener(
    val activity: CustomLinksActivity,
    val fm: FragmentManager
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val title: TextView = activity.binding.title
        val text: String?
        if (fm.backStackEntryCount == 0) {
            val intent: Intent = activity.intent
            val model: AgencyCustomLinkModel? = intent.asMaybeAgencyCustomLinkModel()
            text = model?.label
        } else {
            val index = fm.backStackEntryCount - 1
            // The top entry names the link folder it shows
            text = fm.getBackStackEntryAt(index).name
        }
        title.text = text
    }
}
