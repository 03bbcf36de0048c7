package impl

/**
 * A source of features; alerts3.RemoteConfigDelegate (kind 5) keeps the features that all sources
 * of its list have in common.
 */
interface FeatureSourceImpl {
    fun features(): Collection<Any?>
}
