/* Stand-in for Enhanced Celestials' registry key: lunar events live in a datapack registry. */
package dev.corgitaco.enhancedcelestials.api

import dev.corgitaco.enhancedcelestials.api.lunarevent.LunarEvent
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_5321

object EnhancedCelestialsRegistry {
    val LUNAR_EVENT_KEY = class_5321<class_2378<LunarEvent>>(class_2960("enhancedcelestials", "lunar_event"))
}
