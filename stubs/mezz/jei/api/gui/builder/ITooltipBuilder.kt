/* Stand-in for JEI's ITooltipBuilder, and the tooltip JEI hands in, which keeps the lines it is given. */
package mezz.jei.api.gui.builder

import net.minecraft.class_5348

interface ITooltipBuilder {
    fun add(line: class_5348)
}

class JeiTooltip : ITooltipBuilder {
    val lines = mutableListOf<class_5348>()

    override fun add(line: class_5348) {
        lines += line
    }
}
