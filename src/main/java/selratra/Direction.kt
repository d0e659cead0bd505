/*
 * Lists the six block faces, each with its axis, its sign and its unit offset. It converts to
 * EnumDirection by constant name, flips to the opposite face, and picks a face from an index or a
 * yaw.
 */
package selratra

import net.minecraft.server.EnumDirection
import org.bukkit.Location
import selratra.extensions.numbers.floorInt

enum class Direction(
    val axis: Axis,
    val direction: AxisDirection,
    val modX: Int,
    val modY: Int,
    val modZ: Int
) {
    DOWN(Axis.Y, AxisDirection.NEGATIVE, 0, -1, 0),
    UP(Axis.Y, AxisDirection.POSITIVE, 0, 1, 0),
    NORTH(Axis.Z, AxisDirection.NEGATIVE, 0, 0, -1),
    SOUTH(Axis.Z, AxisDirection.POSITIVE, 0, 0, 1),
    WEST(Axis.X, AxisDirection.NEGATIVE, -1, 0, 0),
    EAST(Axis.X, AxisDirection.POSITIVE, 1, 0, 0);

    fun toEnumDirection(): EnumDirection {
        return EnumDirection.valueOf(name)
    }

    fun opposite(): Direction {
        return when (this) {
            DOWN -> UP
            UP -> DOWN
            NORTH -> SOUTH
            SOUTH -> NORTH
            WEST -> EAST
            EAST -> WEST
        }
    }

    companion object {

        /**
         * The copy is kept so that from does not build a new array on each call.
         */
        private val VALUES = values()

        private val HORIZONTAL = arrayOf(SOUTH, WEST, NORTH, EAST)

        /**
         * The index wraps modulo six, so 7 gives UP. A negative index leaves a negative remainder,
         * and that throws.
         */
        fun from(index: Int): Direction {
            return VALUES[index % VALUES.size]
        }

        fun fromYaw(yaw: Float): Direction {
            // For example, yaw 90 gives 90*4/360 + 0.5 = 1.5 before floorInt. The "and 3" keeps
            // any result in 0..3, and those indexes map to SOUTH, WEST, NORTH and EAST in turn.
            return HORIZONTAL[floorInt(yaw * 4f / 360f + 0.5) and 3]
        }

        fun from(location: Location): Direction {
            return fromYaw(location.yaw)
        }
    }
}
