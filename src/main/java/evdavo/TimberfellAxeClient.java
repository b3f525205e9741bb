/*
 * Client-side entry point whose initializer is empty, so no client-only setup runs.
 */
package evdavo;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The annotation marks this class as client-only, so dedicated servers never load it.
 */
@Environment(EnvType.CLIENT)
public class TimberfellAxeClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {

    }
}
