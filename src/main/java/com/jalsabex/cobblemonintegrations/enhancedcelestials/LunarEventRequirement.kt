package com.jalsabex.cobblemonintegrations.enhancedcelestials

import com.cobblemon.mod.common.api.pokemon.evolution.requirement.EvolutionRequirement
import net.minecraft.class_2960

/**
 * Evolves only during the Enhanced Celestials lunar event with this id.
 */
class LunarEventRequirement(val lunarEvent: class_2960? = null) : EvolutionRequirement
