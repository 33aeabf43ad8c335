/*
 * Turns evolution requirements into JEI tooltip lines, with one handler function per requirement
 * class, collected in reqHandlers. A lookup by a requirement's class yields a handler. The handler
 * casts the requirement back to that class, reads its fields, and adds one or more components to
 * the builder through tooltipComponent. tooltipComponent prefixes a short sub-key with LANG_ENTRY
 * and forwards any arguments. The only state is the read-only handler map. Each handler assumes it
 * receives the class it is registered under, so calling one with any other requirement throws
 * ClassCastException at its cast.
 */
package com.jalsabex.cobblemonintegrations.jei

import com.jalsabex.cobblemonintegrations.enhancedcelestials.EnhancedCelestialsHandler
import com.jalsabex.cobblemonintegrations.enhancedcelestials.LunarEventRequirement
import com.jalsabex.cobblemonintegrations.sereneseasons.SereneSeasonRequirement
import com.jalsabex.cobblemonintegrations.sereneseasons.SereneSeasonsHandler
import com.cobblemon.mod.common.api.conditional.RegistryLikeIdentifierCondition
import com.cobblemon.mod.common.api.conditional.RegistryLikeTagCondition
import com.cobblemon.mod.common.api.pokemon.evolution.requirement.EvolutionRequirement
import com.cobblemon.mod.common.api.spawning.condition.MoonPhase
import com.cobblemon.mod.common.pokemon.evolution.requirements.AnyRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.AreaRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.AttackDefenceRatioRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.BattleCriticalHitsRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.BiomeRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.BlocksTraveledRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.DamageTakenRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.DefeatRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.FriendshipRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.HeldItemRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.LevelRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.MoonPhaseRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.MoveSetRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.MoveTypeRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.PartyMemberRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.PokemonPropertiesRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.RecoilRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.StructureRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.TimeRangeRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.UseMoveRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.WeatherRequirement
import com.cobblemon.mod.common.pokemon.evolution.requirements.WorldRequirement

import mezz.jei.api.gui.builder.ITooltipBuilder

import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_5250

/**
 * Stateless singleton, so the handlers and the map can be referenced without an instance.
 */
object EvoRequirementsHelper {

    /**
     * Shared prefix for every tooltip key. Each handler only supplies the part after the dot.
     */
    const val LANG_ENTRY = "cobblemonintegrations.jei.evo_items"

    /**
     * Keys are exact runtime classes, so a Map.get with a subclass of a listed requirement returns
     * null rather than its parent's handler. Every value is a function reference matching
     * (EvolutionRequirement, ITooltipBuilder) -> Unit, which is why each handler takes the general
     * type and casts inside.
     */
    val reqHandlers: Map<Class<out EvolutionRequirement>, (EvolutionRequirement, ITooltipBuilder) -> Unit> = mapOf(
        AnyRequirement::class.java to ::anyRequirement,
        AreaRequirement::class.java to ::areaRequirement,
        AttackDefenceRatioRequirement::class.java to ::attackDefenceRatioRequirement,
        BattleCriticalHitsRequirement::class.java to ::battleCriticalHitsRequirement,
        BiomeRequirement::class.java to ::biomeRequirement,
        BlocksTraveledRequirement::class.java to ::blocksTraveledRequirement,
        DamageTakenRequirement::class.java to ::damageTakenRequirement,
        DefeatRequirement::class.java to ::defeatRequirement,
        FriendshipRequirement::class.java to ::friendshipRequirement,
        HeldItemRequirement::class.java to ::heldItemRequirement,
        LevelRequirement::class.java to ::levelRequirement,
        MoonPhaseRequirement::class.java to ::moonPhaseRequirement,
        MoveSetRequirement::class.java to ::moveSetRequirement,
        MoveTypeRequirement::class.java to ::moveTypeRequirement,
        PartyMemberRequirement::class.java to ::partyMemberRequirement,
        PokemonPropertiesRequirement::class.java to ::pokemonPropertiesRequirement,
        RecoilRequirement::class.java to ::recoilRequirement,
        StructureRequirement::class.java to ::structureRequirement,
        TimeRangeRequirement::class.java to ::timeRangeRequirement,
        UseMoveRequirement::class.java to ::useMoveRequirement,
        WeatherRequirement::class.java to ::weatherRequirement,
        WorldRequirement::class.java to ::worldRequirement,
        // Addons
        LunarEventRequirement::class.java to ::lunarEventRequirement,
        SereneSeasonRequirement::class.java to ::seasonRequirement
    )

    fun anyRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        // Adds one fixed line and does not describe the alternatives held inside the requirement.
        tooltip.add(tooltipComponent("any"))
    }

    fun areaRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as AreaRequirement
        // The box is shown through its own toString, so the tooltip text depends on that format.
        tooltip.add(tooltipComponent("area", requirement.box.toString()))
    }

    fun attackDefenceRatioRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as AttackDefenceRatioRequirement
        // Used as a statement, this when adds exactly one line for each of the three ratio values,
        // each with its own sub-key.
        when (requirement.ratio) {
            AttackDefenceRatioRequirement.AttackDefenceRatio.ATTACK_HIGHER -> tooltip.add(tooltipComponent("attack_defence_ratio.attack_higher"))
            AttackDefenceRatioRequirement.AttackDefenceRatio.DEFENCE_HIGHER -> tooltip.add(tooltipComponent("attack_defence_ratio.defence_higher"))
            AttackDefenceRatioRequirement.AttackDefenceRatio.EQUAL -> tooltip.add(tooltipComponent("attack_defence_ratio.equal"))
        }
    }

    fun battleCriticalHitsRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as BattleCriticalHitsRequirement
        // The count is passed as a format argument for the language entry to place.
        tooltip.add(tooltipComponent("battle_critical_hits", requirement.amount))
    }

    fun biomeRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as BiomeRequirement
        val biome = requirement.biomeCondition
        // The positive condition wins. When biomeCondition is set, biomeAnticondition is never
        // read, even if it is also set. If both are null, or the condition is neither an
        // identifier nor a tag condition, no line is added.
        if (biome != null) {
            when (biome) {
                is RegistryLikeIdentifierCondition -> {
                    tooltip.add(tooltipComponent("biome.in", biome.identifier.toString()))
                }
                is RegistryLikeTagCondition -> {
                    // Tag conditions use a separate key so the text can show a tag rather than a
                    // single biome. The value shown is the tag's comp_327() in string form.
                    tooltip.add(tooltipComponent("biome.in_tag", biome.tag.comp_327().toString()))
                }
            }
        } else {
            val biomeAnticondition = requirement.biomeAnticondition
            if (biomeAnticondition != null) {
                when (biomeAnticondition) {
                    is RegistryLikeIdentifierCondition -> {
                        // The not_in keys mirror the in keys, so an excluded biome or tag reads as
                        // a negative line.
                        tooltip.add(tooltipComponent("biome.not_in", biomeAnticondition.identifier.toString()))
                    }
                    is RegistryLikeTagCondition -> {
                        tooltip.add(tooltipComponent("biome.not_in_tag", biomeAnticondition.tag.comp_327().toString()))
                    }
                }
            }
        }
    }

    fun blocksTraveledRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as BlocksTraveledRequirement
        tooltip.add(tooltipComponent("blocks_traveled", requirement.amount))
    }

    fun damageTakenRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as DamageTakenRequirement
        tooltip.add(tooltipComponent("damage_taken", requirement.amount))
    }

    fun defeatRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as DefeatRequirement
        tooltip.add(tooltipComponent("defeats", requirement.amount))
    }

    fun friendshipRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as FriendshipRequirement
        tooltip.add(tooltipComponent("friendship", requirement.amount))
    }

    fun heldItemRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as HeldItemRequirement
        // Only identifier and tag conditions produce a line. Any other condition type leaves the
        // tooltip unchanged.
        val item = requirement.itemCondition.item
        when (item) {
            is RegistryLikeIdentifierCondition -> {
                tooltip.add(tooltipComponent("holding_item", item.identifier.toString()))
            }
            is RegistryLikeTagCondition -> {
                tooltip.add(tooltipComponent("holding_item_tag", item.tag.comp_327().toString()))
            }
        }
    }

    fun levelRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as LevelRequirement
        // Both bounds are passed in order. For example, minLevel 16 and maxLevel 100 give key
        // suffix "level" with arguments (16, 100).
        tooltip.add(tooltipComponent("level", requirement.minLevel, requirement.maxLevel))
    }

    fun moonPhaseRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as MoonPhaseRequirement
        // This when is an expression over the MoonPhase enum, so it must cover every constant.
        // FULL_MOON, for instance, becomes the key suffix "moon_phase.full_moon".
        val phaseDescription = when (requirement.moonPhase) {
            MoonPhase.FULL_MOON -> "full_moon"
            MoonPhase.WANING_GIBBOUS -> "waning_gibbous"
            MoonPhase.THIRD_QUARTER -> "third_quarter"
            MoonPhase.WANING_CRESCENT -> "waning_crescent"
            MoonPhase.NEW_MOON -> "new_moon"
            MoonPhase.WAXING_CRESCENT -> "waxing_crescent"
            MoonPhase.FIRST_QUARTER -> "first_quarter"
            MoonPhase.WAXING_GIBBOUS -> "waxing_gibbous"
        }
        tooltip.add(tooltipComponent("moon_phase.$phaseDescription"))
    }

    fun moveSetRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as MoveSetRequirement
        // The move's displayName is passed as the argument rather than its raw name.
        tooltip.add(tooltipComponent("move_set", requirement.move.displayName))
    }

    fun moveTypeRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as MoveTypeRequirement
        tooltip.add(tooltipComponent("move_type", requirement.type.displayName))
    }

    fun partyMemberRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as PartyMemberRequirement
        // asString(", ") turns the target properties into one comma-separated argument.
        // pokemonPropertiesRequirement below uses the same form.
        tooltip.add(tooltipComponent("party_member", requirement.target.asString(", ")))
    }

    fun pokemonPropertiesRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as PokemonPropertiesRequirement
        tooltip.add(tooltipComponent("pokemon_properties", requirement.target.asString(", ")))
    }

    fun recoilRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as RecoilRequirement
        tooltip.add(tooltipComponent("recoil_damage", requirement.amount))
    }

    fun structureRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as StructureRequirement
        val structure = requirement.structureCondition
        val antiStructure = requirement.structureAnticondition
        // Unlike biomeRequirement, the condition and the anticondition are checked independently,
        // so one requirement can add a near line, an away line, both, or neither.
        when (structure) {
            is RegistryLikeIdentifierCondition -> {
                tooltip.add(tooltipComponent("near_structure", structure.identifier.toString()))
            }
            is RegistryLikeTagCondition -> {
                tooltip.add(tooltipComponent("near_structure_tag", structure.tag.comp_327().toString()))
            }
        }
        when (antiStructure) {
            is RegistryLikeIdentifierCondition -> {
                tooltip.add(tooltipComponent("away_from_structure", antiStructure.identifier.toString()))
            }
            is RegistryLikeTagCondition -> {
                tooltip.add(tooltipComponent("away_from_structure_tag", antiStructure.tag.comp_327().toString()))
            }
        }
    }

    fun timeRangeRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        // Adds a fixed line without casting, so the actual time range never appears in the
        // tooltip.
        tooltip.add(tooltipComponent("time_range"))
    }

    fun useMoveRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as UseMoveRequirement
        // The argument order is move name first, then amount, and the language entry must place
        // them in that order.
        tooltip.add(tooltipComponent("use_move", requirement.move.displayName, requirement.amount))
    }

    fun weatherRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as WeatherRequirement
        // isRaining and isThundering are compared to true and false explicitly, so null adds
        // nothing for that field. For example, isRaining false and isThundering null add only
        // weather.not_raining.
        if (requirement.isRaining == true) {
            tooltip.add(tooltipComponent("weather.raining"))
        } else if (requirement.isRaining == false) {
            tooltip.add(tooltipComponent("weather.not_raining"))
        }
        if (requirement.isThundering == true) {
            tooltip.add(tooltipComponent("weather.thundering"))
        } else if (requirement.isThundering == false) {
            tooltip.add(tooltipComponent("weather.not_thundering"))
        }
    }

    fun worldRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as WorldRequirement
        // The world identifier is shown through its toString.
        tooltip.add(tooltipComponent("world", requirement.identifier.toString()))
    }

    // Addons

    fun lunarEventRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        // Both !! assertions throw NullPointerException if lunarEvent or
        // class_310.method_1551().field_1687 is null, so this handler only works when both are
        // present. The displayed name comes from EnhancedCelestialsHandler.getLunarEventName.
        val requirement = evoRequirement as LunarEventRequirement
        tooltip.add(tooltipComponent("lunar_event", EnhancedCelestialsHandler.getLunarEventName(requirement.lunarEvent!!, class_310.method_1551().field_1687!!)))
    }

    fun seasonRequirement(evoRequirement: EvolutionRequirement, tooltip: ITooltipBuilder) {
        val requirement = evoRequirement as SereneSeasonRequirement
        // A null season set is shown as season.any rather than being skipped. Otherwise the
        // seasons are passed as a single list component built by SereneSeasonsHandler.
        if (requirement.sereneSeasons == null) {
            tooltip.add(tooltipComponent("season.any"))
        } else {
            tooltip.add(tooltipComponent("season", SereneSeasonsHandler.getSeasonListComponent(requirement.sereneSeasons!!)))
        }
    }

    fun tooltipComponent(requirementName: String, vararg args: Any): class_5250 {
        // Key example: requirementName "level" becomes
        // "cobblemonintegrations.jei.evo_items.level". The spread operator forwards the vararg
        // arguments individually instead of as one array, and the class_5250 result is what every
        // handler adds to the builder.
        return class_2561.method_43469("$LANG_ENTRY.$requirementName", *args)
    }
}
