/*
 * Registers PlayerTick callbacks in the tickers collection of the player's handler; the onTick
 * overloads wrap an action in conditions on ticks, and stopTick removes the wrapper.
 */
package selratra.ticker

import net.minecraft.server.EntityPlayer
import org.bukkit.entity.Player

open class PlayerTick(
    val player: Player,
    val action: (PlayerTick) -> Unit
) : () -> Unit {
    @JvmField
    var ticks = 0

    val handler: EntityPlayer get() = player.handler

    fun stopTick() {
        handler.tickers -= this
    }

    override fun invoke() {
        action(this)
    }
}

fun Player.onTick(action: (PlayerTick) -> Unit) {
    handler.tickers += PlayerTick(this, action)
}

fun Player.onTick(tick: PlayerTick) {
    handler.tickers += tick
}

inline fun Player.onTick(tick: Int, noinline action: (PlayerTick) -> Unit) {
    onTick {
        // Runs only when ticks is a multiple of tick, so tick 20 fires at 0, 20 and 40; a tick of
        // 0 throws ArithmeticException.
        if (it.ticks % tick == 0) {
            action(it)
        }
    }
}

inline fun Player.onFirstTick(tick: Int, noinline action: (PlayerTick) -> Unit) {
    onTick {
        if (it.ticks == tick) {
            action(it)
            // Fires once, when ticks equals tick, and then unregisters itself.
            it.stopTick()
        }
    }
}

inline fun Player.onTick(min: Int, max: Int, noinline action: (PlayerTick) -> Unit) {
    onTick {
        // Past max the wrapper removes itself, and from min to max inclusive it runs, so 5..7
        // fires at 5, 6 and 7.
        if (it.ticks > max) {
            it.stopTick()
        } else if (it.ticks >= min) {
            action(it)
        }
    }
}

inline fun Player.onTick(range: IntRange, noinline action: (PlayerTick) -> Unit) = onTick(range.first, range.last, action)
