package selratra.hologram

import java.util.UUID
import net.minecraft.server.WorldServer
import selratra.hologram.api.Line

/**
 * The hologram's server world.
 */
val AbstractHologram.worldServer: WorldServer get() = world as WorldServer

/**
 * The line with that unique id among this world's entities, or null.
 */
fun WorldServer.getHologramLine(id: UUID): Line? = entities.filterIsInstance<Line>().firstOrNull { it.uniqueId == id }
