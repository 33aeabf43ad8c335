/*
 * Writes a hand-edited config before launch. It checks that valid entries are kept, and that
 * entries of the wrong type or outside the allowed values fall back to their defaults. It also
 * checks that the rewritten file carries both the corrections and the entries that were missing.
 */
package com.jalsabex.cobblemonintegrations.config

import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress
import com.jalsabex.cobblemonintegrations.config.CobblemonIntegrationsConfig as Config
import com.jalsabex.cobblemonintegrations.jei.PokemonHideMode
import net.fabricmc.loader.api.FabricLoader
import java.nio.file.Files
import java.nio.file.Path
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals

class ConfigEditedTest {
    @Test
    fun `edited values are read back and invalid ones corrected to their defaults`() {
        val file = Path.of("config/cobblemonintegrations-common.toml")
        Files.createDirectories(file.parent)
        // "caught" differs in case yet reads as CAUGHT. SOMETIMES is no constant and "yes" is no
        // boolean, so both fall back. 9.0 comes back as the default 2.0, while -3 and 50.0 are
        // kept as written.
        Files.writeString(file, """
            [jei]
            pokedexHideLevel = "caught"
            pokemonHideMode = "SOMETIMES"
            [enhancedcelestials]
            applyInPvP = "yes"
            [waystones]
            waystonesMinLevel = -3
            [toughasnails.temperature.range]
            temperatureRange = 50.0
            [toughasnails.temperature.strength]
            temperatureStrength = 9.0
            temperatureStrengthPerLevel = 0.5
            """.trimIndent())
        FabricLoader.launch(listOf("jei", "enhancedcelestials", "waystones", "toughasnails"))

        assertEquals(
            listOf(PokedexEntryProgress.CAUGHT, PokemonHideMode.BOTH, false, -3, 50.0, 2.0, 0.5),
            with(Config) {
                listOf(POKEDEX_HIDE_LEVEL, POKEMON_HIDE_MODE, APPLY_IN_PVP, WAYSTONES_MIN_LEVEL, TEMPERATURE_RANGE, TEMPERATURE_STRENGTH,
                    TEMPERATURE_STRENGTH_PER_LEVEL).map { it.get() }
            },
        )
        val text = Files.readString(file)
        // minLevelForNormal never appeared in the edited file, so finding it shows missing entries
        // are written back with their defaults.
        listOf("pokemonHideMode = \"BOTH\"", "applyInPvP = false", "temperatureStrength = 2.0", "minLevelForNormal = 25").forEach { assertContains(text, it) }
    }
}
