package com.jalsabex.cobblemonintegrations.enhancedcelestials

import dev.corgitaco.enhancedcelestials.api.EnhancedCelestialsRegistry
import net.minecraft.class_1937
import net.minecraft.class_2561
import net.minecraft.class_2960

object EnhancedCelestialsHandler {
    /**
     * The name the level's lunar-event registry gives the event, or its id where the registry
     * does not hold it.
     */
    fun getLunarEventName(lunarEvent: class_2960, level: class_1937): class_2561 {
        val event = level.method_30349().method_30530(EnhancedCelestialsRegistry.LUNAR_EVENT_KEY).method_10223(lunarEvent)
        return event?.textComponents?.name() ?: class_2561.method_43470(lunarEvent.toString())
    }
}
