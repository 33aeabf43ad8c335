/*
 * Stand-in for Cobblemon's 22 evolution requirements, holding only the values the JEI tooltips
 * read, and for the values they hold: the held-item condition, a move, a type and Pokemon
 * properties.
 */
package com.cobblemon.mod.common.pokemon.evolution.requirements

import com.cobblemon.mod.common.api.conditional.RegistryLikeCondition
import com.cobblemon.mod.common.api.pokemon.evolution.requirement.EvolutionRequirement
import com.cobblemon.mod.common.api.spawning.condition.MoonPhase
import net.minecraft.class_238
import net.minecraft.class_2960
import net.minecraft.class_5250

class ItemCondition(val item: RegistryLikeCondition<*>)

class MoveTemplate(val displayName: class_5250)

class ElementalType(val displayName: class_5250)

/**
 * Built here from a raw key/value map, and asString just joins those pairs in map order;
 * Cobblemon's PokemonProperties holds parsed fields such as species and level and builds its
 * string from them.
 */
class PokemonProperties(private val properties: Map<String, String>) {
    fun asString(separator: String = " ") = properties.entries.joinToString(separator) { "${it.key}=${it.value}" }
}

class AnyRequirement : EvolutionRequirement
class AreaRequirement(val box: class_238) : EvolutionRequirement
class AttackDefenceRatioRequirement(val ratio: AttackDefenceRatio) : EvolutionRequirement {
    enum class AttackDefenceRatio { ATTACK_HIGHER, DEFENCE_HIGHER, EQUAL }
}
class BattleCriticalHitsRequirement(val amount: Int) : EvolutionRequirement
class BiomeRequirement(val biomeCondition: RegistryLikeCondition<*>?, val biomeAnticondition: RegistryLikeCondition<*>?) : EvolutionRequirement
class BlocksTraveledRequirement(val amount: Int) : EvolutionRequirement
class DamageTakenRequirement(val amount: Int) : EvolutionRequirement
class DefeatRequirement(val amount: Int) : EvolutionRequirement
class FriendshipRequirement(val amount: Int) : EvolutionRequirement
class HeldItemRequirement(val itemCondition: ItemCondition) : EvolutionRequirement
class LevelRequirement(val minLevel: Int, val maxLevel: Int) : EvolutionRequirement
class MoonPhaseRequirement(val moonPhase: MoonPhase) : EvolutionRequirement
class MoveSetRequirement(val move: MoveTemplate) : EvolutionRequirement
class MoveTypeRequirement(val type: ElementalType) : EvolutionRequirement
class PartyMemberRequirement(val target: PokemonProperties) : EvolutionRequirement
class PokemonPropertiesRequirement(val target: PokemonProperties) : EvolutionRequirement
class RecoilRequirement(val amount: Int) : EvolutionRequirement
class StructureRequirement(val structureCondition: RegistryLikeCondition<*>?, val structureAnticondition: RegistryLikeCondition<*>?) : EvolutionRequirement
class TimeRangeRequirement : EvolutionRequirement
class UseMoveRequirement(val move: MoveTemplate, val amount: Int) : EvolutionRequirement
class WeatherRequirement(val isRaining: Boolean?, val isThundering: Boolean?) : EvolutionRequirement
class WorldRequirement(val identifier: class_2960) : EvolutionRequirement
