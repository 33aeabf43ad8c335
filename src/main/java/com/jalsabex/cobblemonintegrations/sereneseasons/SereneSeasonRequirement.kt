package com.jalsabex.cobblemonintegrations.sereneseasons

import com.cobblemon.mod.common.api.pokemon.evolution.requirement.EvolutionRequirement
import sereneseasons.api.season.Season

/**
 * Evolves only during one of these Serene Seasons seasons; null means any season.
 */
class SereneSeasonRequirement(var sereneSeasons: List<Season>? = null) : EvolutionRequirement
