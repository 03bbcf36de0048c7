/*
 * Forwards every SingleOfType call unchanged to the wrapped delegate.
 */
package app.ads

import app.ads.contracts.SingleOfType

internal class DelegatingAdLoader(
        private val delegate: SingleOfType
) : MainViewModelHolder, SingleOfType by delegate
