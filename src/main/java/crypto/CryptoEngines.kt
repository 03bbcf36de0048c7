package crypto

import com.google.crypto.tink.subtle.EngineFactory
import javax.crypto.Cipher

/** The crypto engine factories (Tink's EngineFactory singletons) the app's crypto code asks. */
object CryptoEngines {
    /** Ciphers by transformation, from the preferred providers. */
    @JvmField
    val cipher: EngineFactory<*, Cipher> = EngineFactory.CIPHER
}
