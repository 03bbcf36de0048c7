package agency.links

import app.util2.OperatorFilterRule

import android.content.Intent
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.i0_2

import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel

import travel.nornerio.app.activities.customLinks.CustomLinksActivity

/**
 * Keeps the toolbar title in step with the back stack: the custom link's name at the root,
 * otherwise the top record's k.
 */
class CustomLinkBackStackListener(
    val activity: CustomLinksActivity,
    val fm: FragmentManager
) : i0_2 {
    override fun b() {
        val title: TextView = activity.binding.toolbarTitle
        val text: String?
        if (fm.J() == 0) {
            val intent: Intent = activity.intent
            val model: AgencyCustomLinkModel? = OperatorFilterRule.customLinkFrom(intent)
            text = model?.name
        } else {
            val index = fm.J() - 1
            // The top entry may be the transaction that is still being committed
            val record: androidx.fragment.app.a_2 = if (index == fm.d.size) {
                /**
                 * If nothing is pending at that index, this throws IndexOutOfBoundsException.
                 */
                fm.h ?: throw IndexOutOfBoundsException()
            } else {
                fm.d[index] as androidx.fragment.app.a_2
            }
            text = record.k
        }
        title.text = text
    }

    override fun a(fragment: Fragment, isPop: Boolean) {}
    override fun c(fragment: Fragment, isPop: Boolean) {}
}
