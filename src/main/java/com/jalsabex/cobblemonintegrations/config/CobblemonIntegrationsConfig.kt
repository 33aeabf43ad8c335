/*
 * Declares the mod's NeoForge configuration spec, with one section for each integrated mod,
 * created only when the platform reports that mod as installed. The object's init block walks a
 * single ModConfigSpec.Builder through nested push and pop calls. It assigns each returned value
 * handle to one of the lateinit properties and finally builds SPEC from whichever sections were
 * defined. Other code reads settings through those handles, so a handle for an absent mod is never
 * assigned and must not be read.
 */
package com.jalsabex.cobblemonintegrations.config

import com.jalsabex.cobblemonintegrations.CobblemonIntegrations
import com.jalsabex.cobblemonintegrations.jade.PokemonTooltip
import com.jalsabex.cobblemonintegrations.jade.PokemonTooltipCondition
import com.jalsabex.cobblemonintegrations.jei.PokemonHideMode
import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress
import net.neoforged.neoforge.common.ModConfigSpec
import net.neoforged.neoforge.common.ModConfigSpec.ConfigValue

/**
 * The init block runs once, on first access of the object, and calls
 * CobblemonIntegrations.platform, so the platform must be usable before anything touches this
 * object.
 */
object CobblemonIntegrationsConfig {
    val SPEC: ModConfigSpec
    /**
     * Each handle below is assigned only inside its mod's isModInstalled branch; reading one whose
     * mod is missing throws UninitializedPropertyAccessException, so callers must check the same
     * mod first.
     */
    lateinit var POKEMON_TOOLTIP: ConfigValue<String>
    lateinit var POKEDEX_HIDE_LEVEL: ModConfigSpec.EnumValue<PokedexEntryProgress>
    lateinit var POKEMON_HIDE_MODE: ModConfigSpec.EnumValue<PokemonHideMode>
    lateinit var APPLY_IN_PVP: ConfigValue<Boolean>
    lateinit var ALLOW_WAYSTONE_TELEPORT: ConfigValue<Boolean>
    lateinit var WAYSTONES_MIN_LEVEL: ConfigValue<Int>
    lateinit var REQUIRE_TELEPORT_MOVE: ConfigValue<Boolean>
    lateinit var WILD_AFFECTS_TEMPERATURE: ConfigValue<Boolean>
    lateinit var CAPTURED_AFFECTS_TEMPERATURE: ConfigValue<Boolean>
    lateinit var WILD_CAUSES_HARM: ConfigValue<Boolean>
    lateinit var CAPTURED_CAUSES_HARM: ConfigValue<Boolean>
    lateinit var CAPTURED_CAUSES_HARM_OTHER: ConfigValue<Boolean>
    lateinit var SECONDARY_TYPE_HALF_STRENGTH: ConfigValue<Boolean>
    lateinit var POKEMON_GIVE_WATER: ConfigValue<Boolean>
    lateinit var REQUIRE_PRIMARY_TYPE: ConfigValue<Boolean>
    lateinit var FILL_BOTTLE: ConfigValue<Boolean>
    lateinit var FILL_CANTEEN: ConfigValue<Boolean>
    lateinit var MIN_LEVEL_FOR_DIRTY: ConfigValue<Int>
    lateinit var MIN_LEVEL_FOR_NORMAL: ConfigValue<Int>
    lateinit var MIN_LEVEL_FOR_PURIFIED: ConfigValue<Int>
    lateinit var TEMPERATURE_RANGE: ConfigValue<Double>
    lateinit var TEMPERATURE_RANGE_PER_LEVEL: ConfigValue<Double>
    lateinit var TEMPERATURE_STRENGTH: ConfigValue<Double>
    lateinit var TEMPERATURE_STRENGTH_PER_LEVEL: ConfigValue<Double>

    init {
        // All sections share this one builder, so every push must be matched by a pop before the
        // next section begins, otherwise later keys would nest under the wrong path.
        val builder = ModConfigSpec.Builder()
        if (CobblemonIntegrations.platform.isModInstalled("jade")){
            builder.push("jade")
                // A comment call attaches to the next push or define, so this text labels the
                // pokemon subsection rather than the jade section itself.
                builder.comment("To disable specific modules, use Jade's plugins.json config.")
                builder.push("pokemon")
                    // The help text is assembled when the spec is built, listing every
                    // PokemonTooltip and PokemonTooltipCondition placeholder joined with commas,
                    // so adding an enum entry updates this documentation automatically. The stored
                    // value is a free-form string defaulting to PokemonTooltip.defaultConfig, and
                    // no placeholder syntax is checked here.
                    POKEMON_TOOLTIP = builder.comment("This is intended to be used for configuring the shown placeholders, but can include text/formatting. Text changes should be made via lang entries!\n" +
                            "Wrap \"{}\" around text shown when crouching, and \"!{}\" for text shown when not crouching.\n" +
                            "Placeholders prefixed by \"%\" have a lang entry at \"cobblemonintegrations.jade.pokemon_entity.<placeholder without %>\".\n" +
                            "Placeholders prefixed by \"#\" MUST be placed on their own line.\n" +
                            "Valid placeholders are: ${PokemonTooltip.entries.joinToString { it.placeholder }}\n" +
                            "Any text prefixed with \"\$\" will look for an associated lang entry. Example: \"\$crouch_message\" pulls the lang entry \"cobblemonintegrations.jade.pokemon_entity.crouch_message\".\n" +
                            "Finally, you can configure conditions using \"<placeholder>:<conditions>\" where conditions are an & separated list of \"<hidden/unknown>_<when/unless>_<condition>\".\n" +
                            "Valid conditions are: ${PokemonTooltipCondition.entries.joinToString { it.placeholder }}")
                        .define("pokemonTooltip", PokemonTooltip.defaultConfig)
                builder.pop()
            builder.pop()
        }
        if (CobblemonIntegrations.platform.isModInstalled("jei")) {
            builder.push("jei")
                // With the default NONE, and pokemonHideMode documented as acting only when this
                // is not NONE, JEI hides nothing until this level is raised.
                POKEDEX_HIDE_LEVEL = builder.comment("What Pokedex progress level should be required to see Pokemon in JEI?\n" +
                        "Note that this will only hide the info specified by \"pokemonHideMode\".")
                    .defineEnum("pokedexHideLevel", PokedexEntryProgress.NONE)
                POKEMON_HIDE_MODE = builder.comment("What info should be hidden in JEI?\n" +
                        "This only takes effect if \"pokedexHideLevel\" is not \"NONE\".")
                    .defineEnum("pokemonHideMode", PokemonHideMode.BOTH)
            builder.pop()
        }
        if (CobblemonIntegrations.platform.isModInstalled("enhancedcelestials")) {
            builder.push("enhancedcelestials")
                builder.comment("Most Enhanced Celestials configuration for Cobblemon Integrations must be done via Datapack.\n")
                APPLY_IN_PVP = builder.comment("Should Lunar Event reward modifiers apply in PvP battles?").define("applyInPvP", false)
            builder.pop()
        }
        if (CobblemonIntegrations.platform.isModInstalled("waystones")) {
            builder.push("waystones")
                ALLOW_WAYSTONE_TELEPORT = builder.comment("Allow Pokemon to be used for Waystone teleportation.").define("allowWaystoneTeleport", true)
                // Plain define with an Int default sets no bounds, so any integer, including a
                // negative one, is accepted as the minimum level.
                WAYSTONES_MIN_LEVEL = builder.comment("Minimum level to Teleport.").define("waystonesMinLevel", 0)
                REQUIRE_TELEPORT_MOVE = builder.comment("Does the Pokemon need to have Teleport accessible? When disabled, any psychic type can teleport.").define("requireTeleportMove", true)
            builder.pop()
        }
        if (CobblemonIntegrations.platform.isModInstalled("toughasnails")) {
            builder.push("toughasnails")
                builder.push("temperature")
                    WILD_AFFECTS_TEMPERATURE = builder.comment("Should wild Pokemon affect the player's temperature?").define("wildAffectsTemperature", true)
                    CAPTURED_AFFECTS_TEMPERATURE = builder.comment("Should captured Pokemon affect the player's temperature?").define("capturedAffectsTemperature", true)
                    WILD_CAUSES_HARM = builder.comment("Should wild Pokemon be able to put players into temperature extremes?").define("wildCausesHarm", true)
                    CAPTURED_CAUSES_HARM = builder.comment("Should captured Pokemon be able to put their owner into temperature extremes?").define("capturedCausesHarm", false)
                    CAPTURED_CAUSES_HARM_OTHER = builder.comment("Should captured Pokemon be able to put other players into temperature extremes?").define("capturedCausesHarmOther", false)
                    builder.push("range")
                        // The key path is toughasnails.temperature.range.temperatureRange; this
                        // base range uses plain define and so has no bounds, unlike its per-level
                        // companion.
                        TEMPERATURE_RANGE = builder.comment("Base range for Pokemon to affect the player's temperature.").define("temperatureRange", 5.0)
                        // defineInRange limits this to 0.0 through 10.0, and the default of 0.0
                        // means range does not grow with level.
                        TEMPERATURE_RANGE_PER_LEVEL = builder.comment("Range increase per level for Pokemon to affect the player's temperature.").defineInRange("temperatureRangePerLevel", 0.0, 0.0, 10.0)
                    builder.pop()
                    builder.push("strength")
                        SECONDARY_TYPE_HALF_STRENGTH = builder.comment("Should the Pokemon's secondary type have half-effectiveness?").define("secondaryTypeHalfStrength", true)
                        // Base strength is limited to 0.0 through 4.0 with default 2.0, and
                        // per-level strength to 0.0 through 1.0 with default 0.0.
                        TEMPERATURE_STRENGTH = builder.comment("Base strength for Pokemon to affect the player's temperature.").defineInRange("temperatureStrength", 2.0, 0.0, 4.0)
                        TEMPERATURE_STRENGTH_PER_LEVEL = builder.comment("Strength increase per level for Pokemon to affect the player's temperature.").defineInRange("temperatureStrengthPerLevel", 0.0, 0.0, 1.0)
                    builder.pop()
                builder.pop()
                // Because the temperature section was popped on the line before, hydration sits
                // directly under toughasnails as a sibling of temperature.
                builder.push("hydration")
                    POKEMON_GIVE_WATER = builder.comment("Should Pokemon be able to give the player water?").define("pokemonGiveWater", true)
                    REQUIRE_PRIMARY_TYPE = builder.comment("Should Pokemon need to have Water as their primary type to give water?").define("requirePrimaryType", false)
                    FILL_BOTTLE = builder.comment("Can Pokemon fill glass bottles?").define("fillBottle", true)
                    FILL_CANTEEN = builder.comment("Can Pokemon fill canteens?").define("fillCanteen", true)
                    builder.push("level")
                        // The three water thresholds default to 0, 25 and 50, rising with water
                        // quality, but they are independent Int values with no range or ordering
                        // enforced here.
                        MIN_LEVEL_FOR_DIRTY = builder.comment("Minimum level for dirty water.").define("minLevelForDirty", 0)
                        MIN_LEVEL_FOR_NORMAL = builder.comment("Minimum level for normal water.").define("minLevelForNormal", 25)
                        MIN_LEVEL_FOR_PURIFIED = builder.comment("Minimum level for purified water.").define("minLevelForPurified", 50)
                    builder.pop()
                builder.pop()
            builder.pop()
        }
        // Building happens last, after every conditional section has been pushed and popped, so
        // SPEC holds only the sections for installed mods, and its layout can differ between
        // installations.
        SPEC = builder.build()
    }
}
