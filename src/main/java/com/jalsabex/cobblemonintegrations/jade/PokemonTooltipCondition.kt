package com.jalsabex.cobblemonintegrations.jade

/**
 * Conditions a tooltip placeholder can be hidden or shown as unknown by, written as
 * "<hidden/unknown>_<when/unless>_<placeholder>".
 */
enum class PokemonTooltipCondition(val placeholder: String) {
    ENCOUNTERED("encountered"),
    CAUGHT("caught"),
    WILD("wild"),
    OWNED("owned")
}
