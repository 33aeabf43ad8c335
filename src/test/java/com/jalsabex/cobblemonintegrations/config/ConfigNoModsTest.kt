/*
 * Checks that a launch with no integration mods writes an empty config file and leaves the
 * config's values unassigned.
 */
package com.jalsabex.cobblemonintegrations.config

import com.jalsabex.cobblemonintegrations.config.CobblemonIntegrationsConfig as Config
import net.fabricmc.loader.api.FabricLoader
import java.nio.file.Files
import java.nio.file.Path
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ConfigNoModsTest {
    @Test
    fun `without integration mods the file has no sections and the values stay unset`() {
        val file = Path.of("config/cobblemonintegrations-common.toml")
        Files.deleteIfExists(file)
        FabricLoader.launch(emptyList())

        assertEquals("", Files.readString(file).trim())
        // UninitializedPropertyAccessException shows these are lateinit properties that stay
        // unassigned when their mod is absent.
        assertFailsWith<UninitializedPropertyAccessException> { Config.POKEMON_TOOLTIP }
        assertFailsWith<UninitializedPropertyAccessException> { Config.TEMPERATURE_STRENGTH }
    }
}
