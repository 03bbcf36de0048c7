package co.zenbevo.android.lib.travel_tokens.contactless;

import app.util3.ModuleFactory;

import registry.DefinitionRegistry;

/**
 * Needs no configuration and always hands the same definition instance to ModuleFactory.
 */
public abstract class ContactlessPelmeTorModule {
   public static final DefinitionRegistry module() {
      return ModuleFactory.create(DIKt$contactlessPelmeTorModule$1.INSTANCE);
   }
}
