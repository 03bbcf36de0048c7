package app.modules

import org.koin.dsl.ScopeDSL

/**
 * The tickets tab's definitions in the MainActivity scope beyond those MainModuleLambda's block
 * lists itself (view models, fragments, list adapters, the wallet navigator and tab state). No
 * further tickets definition is known yet, so this adds none; the block keeps the call where the
 * tab's own definitions belong.
 */
fun ScopeDSL.ticketsScopeModule() {
}
