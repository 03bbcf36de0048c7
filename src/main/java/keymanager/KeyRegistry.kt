package keymanager

import com.google.crypto.tink.Registry
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.proto.KeyTemplate

object KeyRegistry {
    /** New key material for the template, from the key manager Tink has for its type. */
    fun newKeyData(template: KeyTemplate): KeyData = Registry.newKeyData(template)
}
