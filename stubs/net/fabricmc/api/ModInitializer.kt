/* Stand-in for Fabric Loader's ModInitializer, the main entrypoint it calls. */
package net.fabricmc.api

interface ModInitializer {
    fun onInitialize()
}
