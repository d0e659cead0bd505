/*
 * Wraps an entity's data as a tag. Construction passes a fresh compound through the entity handler
 * into this tag, the properties read and write boolean keys on it, and inject hands the tag back
 * to the handler.
 */
package selratra.nbt

import net.minecraft.server.NBTTagCompound
import org.bukkit.entity.Entity

class EntityTag(val model: Entity) : AbstractTag() {
    init {
        a(NBTTagCompound().also(model.handler::e))
    }

    override fun inject(): Unit = model.handler.f(this)
    inline var isSilent
        get() = getBoolean("Silent")
        set(value) = setBoolean("Silent", value)
    inline var isPersistent
        get() = getBoolean("PersistenceRequired")
        set(value) = setBoolean("PersistenceRequired", value)
    inline var isInvulnerable
        get() = getBoolean("Invulnerable")
        set(value) = setBoolean("Invulnerable", value)
    /**
     * Stored inverted under NoAI, so setting hasAI to true writes false.
     */
    inline var hasAI
        get() = !getBoolean("NoAI")
        set(value) = setBoolean("NoAI", !value)
}
