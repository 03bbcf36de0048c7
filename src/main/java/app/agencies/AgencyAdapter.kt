package app.agencies

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import app.executors.AppExecutors
import app.util3.AdapterConfigFactory
import app.util3.AgencyUtils
import app.util3.ColorUtils
import co.zenbevo.android.lib.agencies_api.AgencyModel
import com.google.android.material.button.MaterialButton
import io.reactivex.rxjava3.subjects.PublishSubject
import travel.nornerio.app.R

/**
 * Binds each AgencyModel to a row showing the name (displayName, or name when that is null), the
 * subtitle and an initials badge tinted with the branding colour. The row's action button is
 * disabled. ListAdapter diffs submitted lists with AgencyDiffCallback, using a config built from
 * the given executors. Each view holder receives this adapter.
 */
class AgencyAdapter(executors: AppExecutors) :
        ListAdapter<AgencyModel, AgencyViewHolder>(AdapterConfigFactory.create(executors, AgencyDiffCallback)),
        AgenciesAdapterContract {

    @JvmField
    val clickSubject = PublishSubject.create<Any>()

    override fun onBindViewHolder(holder: AgencyViewHolder, position: Int) {
        val model = getItem(position)
        // Recycled holders have the agency overwritten on every bind.
        holder.agency = model
        val binding = holder.binding

        (binding.agencyName as TextView).text = model.displayName ?: model.name
        (binding.subtitle as TextView).text = model.subtitle
        val agencyComps = binding.agencyComps as TextView
        agencyComps.text = AgencyUtils.getAgencyInitials(model)

        // Branding colour if it parses, otherwise the default colour resource
        val tintList = ColorUtils.parseColorOrNull(model.branding.primaryColor)?.let { ColorStateList.valueOf(it.toInt()) }
                       ?: ContextCompat.getColorStateList(agencyComps.context, 2131100643)
        // For example, a primaryColor that fails to parse gives null, so the badge falls back to
        // the colour resource.
        ViewCompat.setBackgroundTintList(agencyComps, tintList)

        (binding.agencyAction as MaterialButton).isEnabled = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgencyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_agency, parent, false)
        return AgencyViewHolder(this, view)
    }
}
