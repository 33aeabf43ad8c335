/* Stand-in for Cobblemon's EvolutionRequirement: what every evolution requirement is. */
package com.cobblemon.mod.common.api.pokemon.evolution.requirement

interface EvolutionRequirement
