/*
 * Exposes the contactless Koin Module obtained from DIKtKt, typed as Module rather than
 * DefinitionRegistry.
 */
package co.zenbevo.android.lib.travel_tokens.contactless;

import org.koin.core.module.Module;
import registry.DefinitionRegistry;


public abstract class ContactlessPelmeTorModule {
   public static final Module module() {
      return DIKtKt.getContactlessPelmeTorModule();
   }
}
