package selratra

import net.minecraft.server.AxisAlignedBB

/**
 * A bounding box with no extent that collides with nothing.
 */
class NullBoundingBox : AxisAlignedBB(0.0, 0.0, 0.0, 0.0, 0.0, 0.0) {
    override fun intersects(other: AxisAlignedBB) = false
}
