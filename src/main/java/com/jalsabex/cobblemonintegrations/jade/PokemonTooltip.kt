package com.jalsabex.cobblemonintegrations.jade

/**
 * The placeholders a Jade tooltip over a Pokemon entity can show. "%" marks a placeholder with a
 * lang entry at "cobblemonintegrations.jade.pokemon_entity.<name>", "#" one that must stand on its
 * own line.
 */
enum class PokemonTooltip(val placeholder: String) {
    SPECIES("%species"),
    LEVEL("%level"),
    GENDER("%gender"),
    NATURE("%nature"),
    ABILITY("%ability"),
    TYPES("#types");

    companion object {
        val defaultConfig = "%species %level\n#types\n{%gender\n%nature:unknown_unless_caught\n%ability:unknown_unless_caught}!{\$crouch_message}"
    }
}
