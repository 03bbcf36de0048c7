package settings

import android.content.Context
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import travel.nornerio.app.R

/** The remote config values that hold until Firebase serves others: res/xml/remote_config_defaults.xml. */
fun defaultValues(context: Context): Map<String, String> =
    DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_defaults)
