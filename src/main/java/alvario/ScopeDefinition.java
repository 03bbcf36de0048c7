/*
 * Provides four Koin factory functions that each resolve one dependency from the Koin Scope passed
 * as the receiver; the second argument is ignored. The instance's index picks the type: index 0
 * resolves ScopedService, and every other index resolves InfoPanelNavigator. Each lookup passes no
 * qualifier and no parameters.
 */
package alvario;

import kotlin.jvm.JvmClassMappingKt;
import app.infopanel.InfoPanelNavigator;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import app.debug.AppHelpers;

public final class ScopeDefinition implements Function2 {
    public static final ScopeDefinition FIRST_DEFINITION;
    public static final ScopeDefinition SECOND_DEFINITION;
    public static final ScopeDefinition THIRD_DEFINITION;
    public static final ScopeDefinition FOURTH_DEFINITION;
    /**
     * Fixed at construction and read on every invoke; the static instances use 0 to 3.
     */
    public final int index;

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // Index 1, 2 and any value not listed (such as 3) return an InfoPanelNavigator at once.
        // Only index 0 leaves the switch and reaches the ScopedService lookup below.
        switch (this.index) {
            default: {
                Scope scope = (Scope) receiver;
                return scope.get(JvmClassMappingKt.getKotlinClass(InfoPanelNavigator.class), null, null);
            }
            case 1: {
                Scope scope = (Scope) receiver;
                return scope.get(JvmClassMappingKt.getKotlinClass(InfoPanelNavigator.class), null, null);
            }
            case 2: {
                Scope scope = (Scope) receiver;
                return scope.get(JvmClassMappingKt.getKotlinClass(InfoPanelNavigator.class), null, null);
            }
            // Case 0 is empty and falls out of the switch, so FIRST_DEFINITION resolves
            // ScopedService.
            case 0:
        }
        Scope scope = (Scope) receiver;
        return scope.get(JvmClassMappingKt.getKotlinClass(ScopedService.class), null, null);
    }

    public ScopeDefinition(int index) {
        this.index = index;
    }

    static {
        FIRST_DEFINITION = new ScopeDefinition(0);
        SECOND_DEFINITION = new ScopeDefinition(1);
        THIRD_DEFINITION = new ScopeDefinition(2);
        FOURTH_DEFINITION = new ScopeDefinition(3);
    }
}
