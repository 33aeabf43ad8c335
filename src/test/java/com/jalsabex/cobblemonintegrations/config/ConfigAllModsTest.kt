/*
 * Checks a fresh config file when jade, jei, enhancedcelestials, waystones and toughasnails are
 * installed. It must hold each of their tables and the placeholder and condition help lines, and
 * every value must read back at its default.
 */
package com.jalsabex.cobblemonintegrations.config

import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress
import com.jalsabex.cobblemonintegrations.config.CobblemonIntegrationsConfig as Config
import com.jalsabex.cobblemonintegrations.jade.PokemonTooltip
import com.jalsabex.cobblemonintegrations.jade.PokemonTooltipCondition
import com.jalsabex.cobblemonintegrations.jei.PokemonHideMode
import net.fabricmc.loader.api.FabricLoader
import java.nio.file.Files
import java.nio.file.Path
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals

class ConfigAllModsTest {
    @Test
    fun `a new config file gets every integration's section with its defaults`() {
        val file = Path.of("config/cobblemonintegrations-common.toml")
        // Deleting first means the launch finds no file, so every value takes its default and the
        // file is written fresh; the other config tests use the same path.
        Files.deleteIfExists(file)
        // Launching runs the mod's main entrypoint, which registers the spec and so loads and
        // writes the file.
        FabricLoader.launch(listOf("jade", "jei", "enhancedcelestials", "waystones", "toughasnails"))

        val text = Files.readString(file)
        listOf("[jade.pokemon]", "[jei]", "[enhancedcelestials]", "[waystones]", "[toughasnails.temperature.range]", "[toughasnails.hydration.level]")
            .forEach { assertContains(text, it) }
        // The help comment must list every placeholder joined by ", ", so adding an enum constant
        // changes the expected text without any edit to this test.
        assertContains(text, "#Valid placeholders are: " + PokemonTooltip.entries.joinToString { it.placeholder })
        assertContains(text, "#Valid conditions are: " + PokemonTooltipCondition.entries.joinToString { it.placeholder })
        assertEquals(
            listOf(PokemonTooltip.defaultConfig, PokedexEntryProgress.NONE, PokemonHideMode.BOTH, false, true, 0, true, true, true, true, false, false,
                true, true, false, true, true, 0, 25, 50, 5.0, 0.0, 2.0, 0.0),
            with(Config) {
                // This order must match the expected list above one for one, e.g.
                // POKEDEX_HIDE_LEVEL pairs with PokedexEntryProgress.NONE and TEMPERATURE_STRENGTH
                // with 2.0.
                listOf(POKEMON_TOOLTIP, POKEDEX_HIDE_LEVEL, POKEMON_HIDE_MODE, APPLY_IN_PVP, ALLOW_WAYSTONE_TELEPORT, WAYSTONES_MIN_LEVEL, REQUIRE_TELEPORT_MOVE,
                    WILD_AFFECTS_TEMPERATURE, CAPTURED_AFFECTS_TEMPERATURE, WILD_CAUSES_HARM, CAPTURED_CAUSES_HARM, CAPTURED_CAUSES_HARM_OTHER,
                    SECONDARY_TYPE_HALF_STRENGTH, POKEMON_GIVE_WATER, REQUIRE_PRIMARY_TYPE, FILL_BOTTLE, FILL_CANTEEN, MIN_LEVEL_FOR_DIRTY,
                    MIN_LEVEL_FOR_NORMAL, MIN_LEVEL_FOR_PURIFIED, TEMPERATURE_RANGE, TEMPERATURE_RANGE_PER_LEVEL, TEMPERATURE_STRENGTH,
                    TEMPERATURE_STRENGTH_PER_LEVEL).map { it.get() }
            },
        )
    }
}
