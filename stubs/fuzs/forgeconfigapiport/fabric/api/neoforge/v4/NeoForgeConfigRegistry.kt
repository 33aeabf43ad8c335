/* Stand-in for Forge Config API Port's NeoForgeConfigRegistry: registering a spec loads its file from the loader's config directory at once. */
package fuzs.forgeconfigapiport.fabric.api.neoforge.v4

import net.fabricmc.loader.api.FabricLoader
import net.neoforged.fml.config.ModConfig
import net.neoforged.neoforge.common.ModConfigSpec
import java.nio.file.Files

class NeoForgeConfigRegistry private constructor() {
    fun register(modId: String, type: ModConfig.Type, spec: ModConfigSpec) {
        val configDir = Files.createDirectories(FabricLoader.getInstance().configDir)
        spec.load(configDir.resolve("$modId-${type.name.lowercase()}.toml"))
    }

    companion object {
        val INSTANCE = NeoForgeConfigRegistry()
    }
}
