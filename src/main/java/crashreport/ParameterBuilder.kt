package crashreport

/**
 * Builds a crash report's rollout parameter. [setFlags] bit 1 records that [templateVersion] was
 * set; build() fails naming every required field still missing.
 */
class ParameterBuilder {
    /** A built rollout parameter. */
    data class Parameter(
        val parameterKey: String,
        val parameterValue: String,
        val rolloutVariant: RolloutVariant,
        val templateVersion: Long
    )

    var parameterKey: String? = null
    var parameterValue: String? = null
    var rolloutVariant: RolloutVariant? = null
    var templateVersion: Long = 0
    var setFlags: Byte = 0

    fun build(): Parameter {
        val key = parameterKey
        val value = parameterValue
        val variant = rolloutVariant
        if (setFlags.toInt() == 1 && key != null && value != null && variant != null) {
            return Parameter(key, value, variant, templateVersion)
        }
        val missing = StringBuilder()
        if (variant == null) missing.append(" rolloutVariant")
        if (key == null) missing.append(" parameterKey")
        if (value == null) missing.append(" parameterValue")
        if (setFlags.toInt() and 1 == 0) missing.append(" templateVersion")
        throw IllegalStateException("Missing required properties:$missing")
    }
}
