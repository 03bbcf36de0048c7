/*
 * Builds, once at class load, a map from each key use to the key operations it allows: signing
 * keys may sign and verify, while encryption keys may encrypt, decrypt, wrap and unwrap keys.
 */
package app.crypto;

import com.nimbusds.jose.jwk.KeyOperation;
import com.nimbusds.jose.jwk.KeyUse;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Defines immutable mappings between key {@link KeyUse} and {@link KeyOperation}.
 */
public abstract class KeyOperationsByUse {


	/**
	 * The mapping {@link KeyUse} to {@link KeyOperation}s.
	 */
	public static final Map<KeyUse,Set<KeyOperation>> KEY_OPERATIONS_BY_USE;


	static {
		HashMap<KeyUse, Set<KeyOperation>> m = new HashMap<>();

		m.put(KeyUse.SIGNATURE, new HashSet(Arrays.asList(new KeyOperation[]{KeyOperation.SIGN, KeyOperation.VERIFY})));

		m.put(KeyUse.ENCRYPTION, new HashSet(Arrays.asList((new KeyOperation[]{KeyOperation.ENCRYPT, KeyOperation.DECRYPT, KeyOperation.WRAP_KEY, KeyOperation.UNWRAP_KEY}))));

		// Only the outer map is read-only; the sets inside it can still be changed.
		KEY_OPERATIONS_BY_USE = Collections.unmodifiableMap(m);
	}
}
