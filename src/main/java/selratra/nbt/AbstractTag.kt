package selratra.nbt

import net.minecraft.server.NBTTagCompound

/**
 * A server compound tag that writes itself back into its owner with inject.
 */
abstract class AbstractTag : NBTTagCompound() {
    abstract fun inject()
}
