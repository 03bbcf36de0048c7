/*
 * Holds a list of agencies with its links, serializable by kotlinx.serialization and parcelable
 * for Android bundles.
 */
package co.zenbevo.android.lib.agencies_api

import android.os.Parcelable
import co.zenbevo.android.lib.networking.model.LinkModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * With no SerialName given, each field is serialized under its own property name, including
 * _links.
 */
@Serializable
@Parcelize
data class AgencyListModel(

    val items: List<AgencyModel>,

    val _links: List<LinkModel>

): Parcelable
