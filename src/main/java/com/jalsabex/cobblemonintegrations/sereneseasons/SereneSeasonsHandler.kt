/*
 * Joins a list of seasons into one text of translated season names for display.
 */
package com.jalsabex.cobblemonintegrations.sereneseasons

import net.minecraft.class_2561
import net.minecraft.class_5250
import sereneseasons.api.season.Season

object SereneSeasonsHandler {
    /**
     * One component naming each season by Serene Seasons' lang key, separated by ", ".
     */
    fun getSeasonListComponent(seasons: List<Season>): class_5250 {
        // The root is an empty literal, so an empty list yields an empty text.
        val component = class_2561.method_43470("")
        seasons.forEachIndexed { index, season ->
            if (index > 0) component.method_10852(class_2561.method_43470(", "))
            // The key comes from the lowercased enum name: AUTUMN gives desc.sereneseasons.autumn.
            component.method_10852(class_2561.method_43469("desc.sereneseasons.${season.name.lowercase()}"))
        }
        return component
    }
}
