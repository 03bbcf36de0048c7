package app.stop.monitor;

/**
 * Stateless singleton exposed as NornerioView.Companion; it declares no members.
 */
public final class NornerioViewCompanion
{
    public static final NornerioViewCompanion INSTANCE;

    static {
        INSTANCE = new NornerioViewCompanion();
    }
}
