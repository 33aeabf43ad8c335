/*
 * Checks the English JEI tooltip lines that EvoRequirementsHelper builds for evolution
 * requirements. A client level is first given a lunar-event registry holding two named events.
 * Each requirement then goes through its handler from reqHandlers into a fresh tooltip, and the
 * lines' plain strings are compared. The last test ties the handler map to the full list of
 * requirement classes and checks that no line is left untranslated or missing an argument.
 */
package com.jalsabex.cobblemonintegrations.jei

import com.cobblemon.mod.common.api.conditional.RegistryLikeIdentifierCondition
import com.cobblemon.mod.common.api.conditional.RegistryLikeTagCondition
import com.cobblemon.mod.common.api.pokemon.evolution.requirement.EvolutionRequirement
import com.cobblemon.mod.common.api.spawning.condition.MoonPhase
import com.cobblemon.mod.common.pokemon.evolution.requirements.*
import com.jalsabex.cobblemonintegrations.enhancedcelestials.LunarEventRequirement
import com.jalsabex.cobblemonintegrations.sereneseasons.SereneSeasonRequirement
import dev.corgitaco.enhancedcelestials.api.EnhancedCelestialsRegistry
import dev.corgitaco.enhancedcelestials.api.lunarevent.LunarEvent
import dev.corgitaco.enhancedcelestials.api.lunarevent.LunarTextComponents
import mezz.jei.api.gui.builder.JeiTooltip
import net.minecraft.*
import sereneseasons.api.season.Season
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class EvoRequirementsHelperTest {
    /**
     * One id condition and one tag condition, reused for the biome, item and structure
     * requirements below.
     */
    private val desert = RegistryLikeIdentifierCondition<Any>(class_2960("minecraft", "desert"))
    private val ocean = RegistryLikeTagCondition<Any>(class_6862(class_2960("c", "is_ocean")))
    private val bloodMoon = class_2960("enhancedcelestials", "blood_moon")
    private val harvestMoon = class_2960("enhancedcelestials", "harvest_moon")

    /**
     * The lunar-event handler reads names from the client level's registry, so the level is set
     * before each test. Without harvestMoon registered, its line would show the raw id instead of
     * "Harvest Moon".
     */
    init {
        val events = mapOf(bloodMoon to "Blood Moon", harvestMoon to "Harvest Moon")
            .mapValues { LunarEvent(LunarTextComponents(class_2561.method_43470(it.value))) }
        class_310.method_1551().field_1687 = class_638(class_5455(mapOf(EnhancedCelestialsRegistry.LUNAR_EVENT_KEY to class_2378(events))))
    }

    /**
     * Looks the handler up by the requirement's exact runtime class, so a class with no entry
     * makes getValue throw NoSuchElementException.
     */
    private fun lines(requirement: EvolutionRequirement): List<String> {
        val tooltip = JeiTooltip()
        EvoRequirementsHelper.reqHandlers.getValue(requirement::class.java)(requirement, tooltip)
        // getString flattens each line, with the lang entries and their arguments already filled
        // in.
        return tooltip.lines.map { it.getString() }
    }

    @Test
    fun `arguments fill the English line in the order the handler passes them`() {
        // LevelRequirement(16, 36) gives "Level 16 to 36", which shows the handler passes the
        // minimum before the maximum.
        assertEquals(listOf("Level 16 to 36"), lines(LevelRequirement(16, 36)))
        assertEquals(listOf("Use Rage Fist 20 times"), lines(UseMoveRequirement(MoveTemplate(class_2561.method_43470("Rage Fist")), 20)))
    }

    @Test
    fun `biome condition wins over the anticondition, which shows alone`() {
        // With both set, only the desert condition shows and the ocean anticondition is dropped.
        assertEquals(listOf("In the biome minecraft:desert"), lines(BiomeRequirement(desert, ocean)))
        // A tag prints as its id after a "#", e.g. #c:is_ocean.
        assertEquals(listOf("Not in a biome tagged #c:is_ocean"), lines(BiomeRequirement(null, ocean)))
        assertEquals(emptyList(), lines(BiomeRequirement(null, null)))
    }

    @Test
    fun `identifier and tag conditions name the id and the tag`() {
        assertEquals(listOf("Holding minecraft:desert"), lines(HeldItemRequirement(ItemCondition(desert))))
        assertEquals(listOf("Holding an item tagged #c:is_ocean"), lines(HeldItemRequirement(ItemCondition(ocean))))
    }

    @Test
    fun `structure and anti-structure are both shown`() {
        // Unlike biomes, structures show both lines, condition first and anticondition second.
        assertEquals(listOf("Near the structure minecraft:desert", "Away from structures tagged #c:is_ocean"), lines(StructureRequirement(desert, ocean)))
    }

    @Test
    fun `weather adds a line for each weather kind that is set`() {
        assertEquals(emptyList(), lines(WeatherRequirement(null, null)))
        // Each non-null flag gives one line; false gives the negated phrase and null gives
        // nothing.
        assertEquals(listOf("While it is not raining"), lines(WeatherRequirement(false, null)))
        assertEquals(listOf("While it is raining", "While it is thundering"), lines(WeatherRequirement(true, true)))
    }

    @Test
    fun `the lunar event is named by the level's registry`() {
        // "Harvest Moon" comes from the registry filled in init, not from the id harvest_moon.
        assertEquals(listOf("During the Harvest Moon"), lines(LunarEventRequirement(harvestMoon)))
    }

    @Test
    fun `seasons are named in one line, and no list means any season`() {
        assertEquals(listOf("During Spring, Autumn"), lines(SereneSeasonRequirement(listOf(Season.SPRING, Season.AUTUMN))))
        // A null season list reads as any season.
        assertEquals(listOf("During any season"), lines(SereneSeasonRequirement()))
    }

    @Test
    fun `every key the handlers build has an English entry that shows each argument`() {
        // Every argument is or contains 7, so a line that drops an argument lacks "7" and fails.
        val id = class_2960("x", "7")
        val byId = RegistryLikeIdentifierCondition<Any>(id)
        val byTag = RegistryLikeTagCondition<Any>(class_6862(id))
        val seven = class_2561.method_43470("7")
        val withArgument = listOf(
            AreaRequirement(class_238(7.0, 7.0, 7.0, 8.0, 8.0, 8.0)), BattleCriticalHitsRequirement(7), BiomeRequirement(byId, null),
            BiomeRequirement(byTag, null), BiomeRequirement(null, byId), BiomeRequirement(null, byTag), BlocksTraveledRequirement(7),
            DamageTakenRequirement(7), DefeatRequirement(7), FriendshipRequirement(7), HeldItemRequirement(ItemCondition(byId)),
            HeldItemRequirement(ItemCondition(byTag)), LevelRequirement(7, 7), MoveSetRequirement(MoveTemplate(seven)),
            MoveTypeRequirement(ElementalType(seven)), PartyMemberRequirement(PokemonProperties(mapOf("level" to "7"))),
            PokemonPropertiesRequirement(PokemonProperties(mapOf("level" to "7"))), RecoilRequirement(7), StructureRequirement(byId, byTag),
            StructureRequirement(byTag, byId), UseMoveRequirement(MoveTemplate(seven), 7), WorldRequirement(id), LunarEventRequirement(id),
        )
        // These carry no number or id to show, so their lines are only checked for translation,
        // across every enum constant.
        val withoutArgument = listOf(AnyRequirement(), TimeRangeRequirement(), WeatherRequirement(true, true), WeatherRequirement(false, false), SereneSeasonRequirement()) +
            AttackDefenceRatioRequirement.AttackDefenceRatio.entries.map(::AttackDefenceRatioRequirement) + MoonPhase.entries.map(::MoonPhaseRequirement)

        // Equality works both ways: a handler with no sample here, or a sample class with no
        // handler, fails it.
        assertEquals(EvoRequirementsHelper.reqHandlers.keys, (withArgument + withoutArgument).map { it::class.java }.toSet())
        for (requirement in withArgument + withoutArgument) {
            val lines = lines(requirement)
            assertTrue(lines.isNotEmpty(), "no line for $requirement")
            for (line in lines) {
                // A missing lang entry leaves the key text as the line, and an entry with more %s
                // than arguments throws. So these substrings mark lines with no English entry,
                // while the "7" check catches entries that drop an argument.
                assertFalse(EvoRequirementsHelper.LANG_ENTRY in line || "%" in line, "untranslated line: $line")
                if (requirement in withArgument) assertContains(line, "7")
            }
        }
    }
}
