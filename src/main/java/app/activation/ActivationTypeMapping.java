package app.activation;

import co.zenbevo.android.lib.models_common.activation.ActivationType;

public abstract class ActivationTypeMapping {
    public static final int[] activationTypeCases;

    static {
        // The array has one slot per ActivationType constant, and every slot starts at 0.
        int[] cases = new int[ActivationType.values().length];
        // A NoSuchFieldError is caught so that class initialisation still finishes when the
        // ActivationType present at runtime lacks this constant.
        try {
            ActivationType manual = ActivationType.ManualActivation;
            cases[0] = 1;
        } catch (NoSuchFieldError e) {
            // the constant is absent from the ActivationType present at runtime
        }
        activationTypeCases = cases;
    }
}
