/*
 * Packs every entry directly inside a source directory into one zip archive, naming entries
 * relative to that directory so the directory itself does not appear. zipDirectory takes the
 * children from listFilePaths and walks each subtree depth first, writing a folder entry ending in
 * "/" for each directory and copying each regular file into its own entry. For a source /in
 * holding a/b.txt and c.txt, the entries are a/, a/b.txt and c.txt, in the order listFiles yields
 * them.
 */
package com.valrarel.xzipper

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.LinkedList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class XZipper {
    companion object {
        @Throws(IOException::class)
        fun zipDirectory(
            source: String,
            targetPath: String
        ) {
            listFilePaths(source)
            val zippingQueue = listFilePaths(source)
            val paths = zippingQueue.iterator()
            val queue = LinkedList<File>()
            val targetFile = File(targetPath)
            val parent = targetFile.parentFile
            if (parent != null && !parent.exists()) parent.mkdirs()
            val targetOutputStream = FileOutputStream(targetPath)
            // Closing through use writes the archive's central directory and closes the underlying
            // file stream too.
            ZipOutputStream(targetOutputStream).use { zos ->
                while (paths.hasNext()) {
                    val filePath = paths.next()
                    val sourceFile = File(filePath)
                    // Relativizing against the source directory drops its path from every entry
                    // name found under this child.
                    val curRoot = sourceFile.parentFile.toURI()
                    queue.push(sourceFile)
                    if (sourceFile.isDirectory) zos.putNextEntry(
                        ZipEntry(sourceFile.name.trimEnd('/') + "/")
                    )

                    // push and pop both work at the head of the list, so the most recently found
                    // subdirectory is expanded next.
                    while (queue.isNotEmpty()) {
                        val fileEntry = queue.pop()
                        if (fileEntry.isDirectory) {
                            for (child in fileEntry.listFiles()) {
                                val relativePath =
                                    curRoot.relativize(child.toURI()).path
                                if (child.isDirectory) {
                                    queue.push(child)
                                    // Trimming then adding "/" leaves exactly one trailing slash
                                    // on the folder entry.
                                    zos.putNextEntry(
                                        ZipEntry(relativePath.trimEnd('/') + "/")
                                    )
                                } else {
                                    zos.putNextEntry(ZipEntry(relativePath))
                                    FileInputStream(child).use { fis -> fis.copyTo(zos) }
                                    zos.closeEntry()
                                }
                            }
                        } else {
                            val relativePath =
                                 if (curRoot.path == filePath) filePath.substring(filePath.lastIndexOf("/") + 1) else curRoot.relativize(
                                        fileEntry.toURI()
                                    ).path

                            zos.putNextEntry(ZipEntry(relativePath))
                            FileInputStream(fileEntry).use { fis -> fis.copyTo(zos) }
                            zos.closeEntry()
                        }
                    }
                }
            }
        }

        /**
         * Returns the immediate children of strPath as path strings, unsorted; throws
         * NullPointerException when strPath cannot be listed.
         */
        fun listFilePaths(strPath: String): LinkedList<String> {
            val linkedList = LinkedList<String>()
            val listOfFiles = File(strPath).listFiles()
            for (file in listOfFiles!!){
                linkedList.add(file.toString())
            }
            return linkedList
        }

    }
}
