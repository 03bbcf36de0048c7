package app.pelmetor.lambdas

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * The element classifier of a generic type's first argument, which the list (kind 1) and set
 * (kind 2) serializer caches hand over for arrays (SwitchLambda2 kinds 26 and 27).
 */
class TokenListFirstAction(val types: List<KType>, val kind: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = types[0].classifier
}
