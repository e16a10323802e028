package com.app.zestlog.ui.activity

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/**
 * Stand-in for the system's media provider (authority "media"), which Robolectric lacks: each inserted
 * image is a file of the app's cache (media/ID) that openFile reads and writes, query gives its DATA
 * column, delete removes it. Register it with Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media").
 */
class MediaStoreStandIn : ContentProvider() {
    private val files = HashMap<Long, File>()
    private var last = 0L

    override fun onCreate() = true

    private fun file(uri: Uri): File? = files[ContentUris.parseId(uri)]

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = ++last
        val dir = File(context!!.cacheDir, "media").apply { mkdirs() }
        files[id] = File(dir, "$id.jpg").apply { createNewFile() }
        return ContentUris.withAppendedId(uri, id)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? =
        file(uri)?.let { ParcelFileDescriptor.open(it, ParcelFileDescriptor.parseMode(mode)) }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA))
        file(uri)?.let { cursor.addRow(arrayOf(it.path)) }
        return cursor
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = if (file(uri) != null) 1 else 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        files.remove(ContentUris.parseId(uri))?.let { it.delete(); 1 } ?: 0

    override fun getType(uri: Uri) = "image/jpeg"
}
