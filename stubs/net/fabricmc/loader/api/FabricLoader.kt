/*
 * Stand-in for Fabric Loader's FabricLoader: it knows the mods it is launched with, keeps configs
 * in config/ under the working directory, and launches as the loader does: it reads fabric.mod.json
 * from the classpath, creates each main entrypoint and calls it.
 */
package net.fabricmc.loader.api

import com.google.gson.JsonParser
import net.fabricmc.api.ModInitializer
import java.nio.file.Path

class FabricLoader private constructor(private val installedMods: Set<String>) {
    val configDir: Path = Path.of("config").toAbsolutePath()

    fun isModLoaded(id: String) = id in installedMods

    companion object {
        private lateinit var instance: FabricLoader

        @JvmStatic
        fun getInstance() = instance

        fun launch(installedMods: Collection<String>) {
            instance = FabricLoader(installedMods.toSet())
            val modJson = FabricLoader::class.java.classLoader.getResourceAsStream("fabric.mod.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
            modJson["entrypoints"].asJsonObject["main"].asJsonArray.forEach {
                (Class.forName(it.asString).getDeclaredConstructor().newInstance() as ModInitializer).onInitialize()
            }
        }
    }
}
