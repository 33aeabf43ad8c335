/* Stand-in for Cobblemon's PokedexEntryProgress: how far a player's Pokedex knows a Pokemon. */
package com.cobblemon.mod.common.api.pokedex

enum class PokedexEntryProgress {
    NONE, ENCOUNTERED, CAUGHT
}
