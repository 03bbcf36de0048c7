package shared

import com.google.android.gms.internal.measurement.o_2

/**
 * The named values of one script scope; [flags] marks the names declared as constants.
 * alerts3.RemoteConfigDelegate (the B_2 branch) copies one and declares a constant in the copy.
 */
class Scope(
    val values: HashMap<String, o_2> = HashMap(),
    val flags: HashMap<String, Boolean> = HashMap()
) {
    fun copy(): Scope = Scope(HashMap(values), HashMap(flags))

    fun declare(name: String, value: o_2) {
        values[name] = value
    }
}
