/*
 * The example that plays the hosts, as no Minecraft runs here. Its arguments are the installed mod
 * ids. It plays the loader (fabric.mod.json, the main entrypoint, so the config file is written or
 * read back), fills the client level's lunar-event registry as a datapack would, then plays JEI:
 * it hands sample evolution requirements to EvoRequirementsHelper and prints the tooltip lines.
 */
import com.cobblemon.mod.common.api.conditional.RegistryLikeIdentifierCondition
import com.cobblemon.mod.common.api.conditional.RegistryLikeTagCondition
import com.cobblemon.mod.common.api.pokemon.evolution.requirement.EvolutionRequirement
import com.cobblemon.mod.common.api.spawning.condition.MoonPhase
import com.cobblemon.mod.common.pokemon.evolution.requirements.*
import com.jalsabex.cobblemonintegrations.enhancedcelestials.LunarEventRequirement
import com.jalsabex.cobblemonintegrations.jei.EvoRequirementsHelper
import com.jalsabex.cobblemonintegrations.sereneseasons.SereneSeasonRequirement
import dev.corgitaco.enhancedcelestials.api.EnhancedCelestialsRegistry
import dev.corgitaco.enhancedcelestials.api.lunarevent.LunarEvent
import dev.corgitaco.enhancedcelestials.api.lunarevent.LunarTextComponents
import mezz.jei.api.gui.builder.JeiTooltip
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.*
import sereneseasons.api.season.Season

fun main(args: Array<String>) {
    FabricLoader.launch(args.toList())
    println("Config: ${FabricLoader.getInstance().configDir.resolve("cobblemonintegrations-common.toml")}")

    val lunarEvents = listOf("blood_moon" to "Blood Moon", "harvest_moon" to "Harvest Moon")
        .associate { (path, name) -> class_2960("enhancedcelestials", path) to LunarEvent(LunarTextComponents(class_2561.method_43470(name))) }
    class_310.method_1551().field_1687 = class_638(class_5455(mapOf(EnhancedCelestialsRegistry.LUNAR_EVENT_KEY to class_2378(lunarEvents))))

    val samples = mutableListOf<EvolutionRequirement>(
        LevelRequirement(16, 100),
        HeldItemRequirement(ItemCondition(RegistryLikeTagCondition<Any>(class_6862(class_2960("c", "gems/moon_stone"))))),
        BiomeRequirement(RegistryLikeIdentifierCondition<Any>(class_2960("minecraft", "desert")), null),
        WeatherRequirement(true, false),
        UseMoveRequirement(MoveTemplate(class_2561.method_43470("Rage Fist")), 20),
        MoonPhaseRequirement(MoonPhase.FULL_MOON),
    )
    if ("enhancedcelestials" in args) samples += LunarEventRequirement(class_2960("enhancedcelestials", "blood_moon"))
    if ("sereneseasons" in args) samples += listOf(SereneSeasonRequirement(listOf(Season.SPRING, Season.SUMMER)), SereneSeasonRequirement())

    for (requirement in samples) {
        val tooltip = JeiTooltip()
        EvoRequirementsHelper.reqHandlers.getValue(requirement::class.java)(requirement, tooltip)
        println("${requirement::class.java.simpleName}: " + tooltip.lines.joinToString(" / ") { it.getString() })
    }
}
