/*
 * Stand-in for NeoForge's ModConfigSpec: a builder of nested, commented values, whose TOML file
 * NightConfig reads and writes. A comment given before push belongs to that table; comments given
 * in a row are joined. Loading corrects each value that is missing, of the wrong type, outside its
 * range or not an enum constant to its default, and writes the file back.
 */
package net.neoforged.neoforge.common

import com.electronwill.nightconfig.core.CommentedConfig
import com.electronwill.nightconfig.core.file.FileNotFoundAction
import com.electronwill.nightconfig.core.io.WritingMode
import com.electronwill.nightconfig.toml.TomlFormat
import java.nio.file.Path

class ModConfigSpec private constructor(private val values: List<ConfigValue<*>>, private val tableComments: Map<List<String>, String>) {

    internal fun load(file: Path) {
        val read = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING)
        val config = TomlFormat.newConfig(::LinkedHashMap)
        values.forEach { it.load(read.get(it.path), config) }
        tableComments.forEach { (path, comment) -> config.setComment(path, comment) }
        // Writes the file back on every load, even when nothing was corrected, whereas NeoForge
        // saves only after a correction.
        TomlFormat.instance().createWriter().write(config, file, WritingMode.REPLACE)
    }

    open class ConfigValue<T : Any> internal constructor(
        internal val path: List<String>,
        private val default: T,
        private val comment: String?,
        private val read: (Any) -> T?,
        private val write: (T) -> Any = { it },
    ) {
        private var value: T? = null

        fun get(): T = value ?: throw IllegalStateException("Cannot get config value before config is loaded")

        internal fun load(raw: Any?, config: CommentedConfig) {
            val loaded = raw?.let(read) ?: default
            value = loaded
            config.set<Any>(path, write(loaded))
            comment?.let { config.setComment(path, it) }
        }
    }

    class EnumValue<E : Enum<E>> internal constructor(path: List<String>, default: E, comment: String?) : ConfigValue<E>(
        path, default, comment, { raw -> default.declaringJavaClass.enumConstants.firstOrNull { it.name.equals(raw as? String, true) } }, { it.name },
    )

    class Builder {
        private val path = mutableListOf<String>()
        private var comment: String? = null
        private val values = mutableListOf<ConfigValue<*>>()
        private val tableComments = mutableMapOf<List<String>, String>()

        fun comment(comment: String) = apply { this.comment = this.comment?.let { "$it\n$comment" } ?: comment }

        fun push(name: String) = apply {
            path += name
            takeComment()?.let { tableComments[path.toList()] = it }
        }

        fun pop() = apply { path.removeAt(path.lastIndex) }

        fun <T : Any> define(name: String, default: T) =
            add(ConfigValue(path + name, default, takeComment(), { raw -> raw.takeIf(default.javaClass::isInstance)?.let(default.javaClass::cast) }))

        // Only a Double overload exists here; NeoForge also has int and long versions.
        fun defineInRange(name: String, default: Double, min: Double, max: Double) =
            add(ConfigValue(path + name, default, comment("Range: $min ~ $max").takeComment(), { raw -> (raw as? Double)?.takeIf { it in min..max } }))

        fun <E : Enum<E>> defineEnum(name: String, default: E) =
            add(EnumValue(path + name, default, comment("Allowed Values: " + default.declaringJavaClass.enumConstants.joinToString()).takeComment()))

        fun build() = ModConfigSpec(values.toList(), tableComments.toMap())

        private fun takeComment() = comment.also { comment = null }

        private fun <V : ConfigValue<*>> add(value: V) = value.also { values += it }
    }
}
