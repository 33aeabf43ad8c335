/* Stand-in for Enhanced Celestials' LunarEvent and its text components, which carry its name. */
package dev.corgitaco.enhancedcelestials.api.lunarevent

import net.minecraft.class_2561

class LunarEvent(val textComponents: LunarTextComponents)

class LunarTextComponents(private val name: class_2561) {
    fun name() = name
}
