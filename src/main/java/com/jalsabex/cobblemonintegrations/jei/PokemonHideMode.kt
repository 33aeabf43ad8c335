package com.jalsabex.cobblemonintegrations.jei

/**
 * What JEI hides of a Pokemon whose Pokedex progress is below the configured level.
 */
enum class PokemonHideMode {
    NAME,
    RECIPES,
    BOTH
}
