/*
 * Fabric's main entrypoint: hands the shared code a Fabric Loader mod check, then registers the
 * common config spec.
 */
package com.jalsabex.cobblemonintegrations.fabric

import com.jalsabex.cobblemonintegrations.CobblemonIntegrations
import com.jalsabex.cobblemonintegrations.config.CobblemonIntegrationsConfig
import fuzs.forgeconfigapiport.fabric.api.neoforge.v4.NeoForgeConfigRegistry
import net.fabricmc.api.ModInitializer
import net.fabricmc.loader.api.FabricLoader
import net.neoforged.fml.config.ModConfig

class CobblemonIntegrationsFabric : ModInitializer {
    override fun onInitialize() {
        // Kept ahead of the next line: reading CobblemonIntegrationsConfig.SPEC initializes that
        // object and so builds the config, which needs this check.
        CobblemonIntegrations.platform = CobblemonIntegrations.Platform { FabricLoader.getInstance().isModLoaded(it) }
        NeoForgeConfigRegistry.INSTANCE.register(CobblemonIntegrations.MOD_ID, ModConfig.Type.COMMON, CobblemonIntegrationsConfig.SPEC)
    }
}
