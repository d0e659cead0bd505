/*
 * Supplies the locations.dat file in the folder of the first world Bukkit lists, passed through
 * create first.
 */
package selratra.extensions.constants

import java.io.File

import org.bukkit.Bukkit

import selratra.extensions.create

internal object LocationFileProvider : () -> File {
    override fun invoke(): File {
        return File(Bukkit.getWorlds()[0].worldFolder, "locations.dat")
            .create()
    }
}
