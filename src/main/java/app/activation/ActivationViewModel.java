package app.activation;

import androidx.lifecycle.k0_2;

/**
 * Abstract and declares no members; all of its behaviour comes from its superclass.
 */
public abstract class ActivationViewModel extends k0_2 {
}
