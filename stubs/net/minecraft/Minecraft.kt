/*
 * Stand-in for the parts of Minecraft 1.21.1 this mod calls, under Fabric's intermediary names:
 * class_5348 FormattedText, class_2561 Component, class_5250 MutableComponent (translations come
 * from the assets/<namespace>/lang/en_us.json files on the classpath), class_2960 ResourceLocation,
 * class_6862 TagKey, class_238 AABB, class_310 the client, class_1937 Level, class_638 ClientLevel,
 * class_5455 RegistryAccess, class_5321 ResourceKey and class_2378 Registry.
 */
package net.minecraft

import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path

interface class_5348 {
    fun getString(): String
}

interface class_2561 : class_5348 {
    companion object {
        private val language: Map<String, String> by lazy {
            val entries = mutableMapOf<String, String>()
            for (assets in class_2561::class.java.classLoader.getResources("assets")) {
                Files.list(Path.of(assets.toURI())).use { namespaces ->
                    namespaces.map { it.resolve("lang/en_us.json") }.filter(Files::exists).forEach { lang ->
                        Files.newBufferedReader(lang).use { reader ->
                            JsonParser.parseReader(reader).asJsonObject.entrySet().forEach { entries[it.key] = it.value.asString }
                        }
                    }
                }
            }
            entries
        }

        /** A literal text. */
        @JvmStatic
        fun method_43470(text: String) = class_5250 { text }

        /** A translatable text: each %s of the entry is filled by the next argument; the key shows where no entry exists. */
        @JvmStatic
        fun method_43469(key: String, vararg args: Any) = class_5250 {
            val next = args.iterator()
            val entry = language[key] ?: key
            Regex("%s").replace(entry) { next.next().let { arg -> if (arg is class_5348) arg.getString() else arg.toString() } }
        }
    }
}

class class_5250(private val contents: () -> String) : class_2561 {
    private val siblings = mutableListOf<class_2561>()

    fun method_10852(sibling: class_2561) = apply { siblings += sibling }

    override fun getString() = contents() + siblings.joinToString("") { it.getString() }
}

data class class_2960(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"
}

class class_6862<T>(private val location: class_2960) {
    fun comp_327() = location
}

data class class_238(val minX: Double, val minY: Double, val minZ: Double, val maxX: Double, val maxY: Double, val maxZ: Double) {
    override fun toString() = "AABB[$minX, $minY, $minZ] -> [$maxX, $maxY, $maxZ]"
}

class class_310 {
    var field_1687: class_638? = null

    companion object {
        private val instance = class_310()

        @JvmStatic
        fun method_1551() = instance
    }
}

open class class_1937(private val registryAccess: class_5455) {
    fun method_30349() = registryAccess
}

class class_638(registryAccess: class_5455) : class_1937(registryAccess)

data class class_5321<T>(val location: class_2960)

class class_2378<T>(private val entries: Map<class_2960, T>) {
    fun method_10223(id: class_2960): T? = entries[id]
}

class class_5455(private val registries: Map<class_5321<*>, class_2378<*>>) {
    @Suppress("UNCHECKED_CAST")
    fun <T> method_30530(key: class_5321<class_2378<T>>) =
        registries[key] as class_2378<T>? ?: throw IllegalStateException("Missing registry: ${key.location}")
}
