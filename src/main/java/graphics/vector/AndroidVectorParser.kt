/*
 * Reads float attributes of a vector element from a TypedArray, using the XML parser only to check
 * whether each attribute is present. Every read ORs the array's changing-configuration flags into
 * config. Equality and hash cover both the parser and the accumulated flags.
 */
package graphics.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import androidx.core.content.res.TypedArrayUtils

class AndroidVectorParser(xmlParser: XmlResourceParser) {

    val xmlParser: XmlPullParser = xmlParser

    /* changing configurations of every attribute read so far */
    var config = 0
        private set

    fun getFloatAttribute(
        a: TypedArray,
        name: String,
        resId: Int,
        defaultValue: Float
    ): Float {
        // With the attribute absent, defaultValue is returned, but the flags are still merged.
        val hasAttrValue = TypedArrayUtils.hasAttribute(xmlParser, name)
        val value =
            if (hasAttrValue) a.getFloat(resId, defaultValue)
            else defaultValue
        addChangingConfigurations(a.changingConfigurations)
        return value
    }

    fun addChangingConfigurations(changingConfigurations: Int) {
        // Flags only accumulate: 1 then 4 gives 5, and nothing clears them.
        config = config or changingConfigurations
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    override fun hashCode(): Int = xmlParser.hashCode() * 31 + config

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
