/* Stand-in for NeoForge's ModConfig, for its Type, which names the config file. */
package net.neoforged.fml.config

class ModConfig {
    enum class Type { COMMON }
}
