/*
 * Supplies the repository folder inside the first listed Bukkit world's folder, passed through
 * createFolder before it is returned.
 */
package selratra.extensions.constants

import java.io.File

import org.bukkit.Bukkit

import selratra.extensions.createFolder

internal object RepositoryFolderProvider : () -> File {

    override fun invoke(): File {
        return File(Bukkit.getWorlds()[0].worldFolder, "repository")
            .createFolder()
    }
}
