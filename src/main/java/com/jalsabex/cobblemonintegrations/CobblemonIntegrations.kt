package com.jalsabex.cobblemonintegrations

object CobblemonIntegrations {
    const val MOD_ID = "cobblemonintegrations"

    /**
     * Set by the loader's entrypoint before the config is built, so the config can ask which
     * integration mods are installed.
     */
    lateinit var platform: Platform

    fun interface Platform {
        fun isModInstalled(id: String): Boolean
    }
}
