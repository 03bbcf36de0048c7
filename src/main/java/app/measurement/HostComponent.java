package app.measurement;

/**
 * A measurement host component that may need a setup step before use: needsInitialization says
 * whether it does (a reader that keeps no state answers false).
 */
public abstract class HostComponent extends ComponentBase {
    public HostComponent(HostState host) {
        super(host);
    }

    public abstract boolean needsInitialization();
}
