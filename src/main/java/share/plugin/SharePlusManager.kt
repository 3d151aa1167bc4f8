package share.plugin

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import share.success.ShareSuccessManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** A class that manages calls to the share plugin.  */
class SharePlusManager constructor(private val context: Context, private val manager: ShareSuccessManager) {

  var activity: Activity? = null

  private val providerAuthority: String by lazy {
      getContext().packageName + ".flutter.share_provider"
  }

  private val intentFlags: Int by lazy {
      // Android 12 and later require an explicit mutability flag. Mutable lets the chooser add the
      // picked target to the broadcast.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
  }

  /** Returns the attached activity if there is one, the application context otherwise.  */
    fun getContext(): Context {
        // A local copy lets the null check hold even if the property changes in between.
        val activity = activity
        return if (activity != null) {
            activity
        } else {
            context
        }
    }

  /** Opens a dialog to share plain text with other apps.  */
    fun shareText(text: String, subject: String?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        if (subject != null) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across shares and
        // refreshes its extras.
        val pendingIntent =
            PendingIntent.getBroadcast(
                this.context,
                0,
                Intent(this.context, SharePlusPendingIntent::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or intentFlags
            )
        val chooserIntent =
            Intent.createChooser(
                shareIntent,
                null,
                pendingIntent.intentSender
            )
        startShareIntent(chooserIntent)
    }

    /** Opens a dialog to share file/files with other apps.  */
    @Throws(IOException::class)
    fun shareFiles(
        paths: List<String>,
        mimeTypes: List<String>?,
        text: String?,
        subject: String?,
    ) {
        val folder: File = shareCacheFolder
        val files = folder.listFiles()
        // Copies left from an earlier share are removed before new ones are made.
        if (folder.exists() && files != null && files.isNotEmpty()) {
            files.forEach(File::delete)
            folder.delete()
        }

        val fileUris = ArrayList<Uri>(paths.size)
        for (i in paths.indices) {
            val sourceFile = File(paths[i])

            // Files that already live in the share cache folder must not be shared
            var isInShareCache = false
            try {
                // The canonical path resolves ".." and symbolic links, so an indirect path into
                // the share cache is still caught.
                val filePath = sourceFile.canonicalPath
                isInShareCache = filePath.startsWith(shareCacheFolder.canonicalPath)
            } catch (e: IOException) {
                // a path that cannot be resolved is not treated as inside the cache
            }
            if (isInShareCache) {
                throw IOException("Shared file can not be located in '${shareCacheFolder.canonicalPath}'")
            }

            val cacheFolder = shareCacheFolder
            if (!cacheFolder.exists()) {
                cacheFolder.mkdirs()
            }
            // Only the file name is kept, so two sources with the same name map to one cache file.
            // The later copy replaces the earlier, and both URIs point at it.
            val destinationFile = File(cacheFolder, sourceFile.name)

            if (!sourceFile.exists()) {
                throw NoSuchFileException(file = sourceFile, reason = "The source file doesn't exist.")
            }

            // Replace a file with the same name, and throw an exception if it cannot be deleted
            if (destinationFile.exists()) {
                val deleted = destinationFile.delete()
                if (!deleted) {
                    throw FileAlreadyExistsException(
                        sourceFile,
                        destinationFile,
                        "Tried to overwrite the destination, but failed to delete it."
                    )
                }
            }

            // For a directory only the directory itself is created. Its contents are not copied.
            if (sourceFile.isDirectory) {
                if (!destinationFile.mkdirs()) {
                    throw FileSystemException(sourceFile, destinationFile, "Failed to create target directory.")
                }
            } else {
                // Ensure all parent directories exist for the destination file
                destinationFile.parentFile?.mkdirs()

                // Copy the file from source to the destination
                sourceFile.inputStream().use { inputStream ->
                    FileOutputStream(destinationFile).use { outputStream ->
                        val buffer = ByteArray(8 * 1024) // buffer size
                        var byteCount: Int
                        // read returns -1 at end of stream, and only the bytes actually read are
                        // written.
                        while (inputStream.read(buffer).also { byteCount = it } != -1) {
                            outputStream.write(buffer, 0, byteCount)
                        }
                    }
                }
            }

            // The authority must match a declared FileProvider, and the file must lie under its
            // configured paths, or this throws IllegalArgumentException.
            fileUris.add(
                FileProvider.getUriForFile(getContext(), providerAuthority, destinationFile)
            )
        }

        val shareIntent = Intent()
        // With no files and blank or null text, control reaches the multiple branch and sends an
        // empty stream list.
        if (fileUris.isEmpty() && !text.isNullOrBlank()) {
            shareText(text, subject)
            return
        } else if (fileUris.size == 1) {
            // A single file takes only the first mime type and ignores any others.
            val mimeType = if (mimeTypes.isNullOrEmpty()) "*/*" else mimeTypes.first()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = mimeType
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUris.first())
        } else {
            shareIntent.action = Intent.ACTION_SEND_MULTIPLE
            shareIntent.type = reduceMimeTypes(mimeTypes)
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
        }

        if (text != null) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        }

        if (subject != null) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }

        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, SharePlusPendingIntent::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or intentFlags,
            )

        val chooserIntent =
            Intent.createChooser(
                shareIntent,
                null,
                pendingIntent.intentSender,
            )

        // Every package that resolves the chooser intent gets read and write grants on every
        // copied URI.
        val resInfoList =
            getContext().packageManager.queryIntentActivities(
                chooserIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )

        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            for (uri in fileUris) {
                getContext().grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        }

        startShareIntent(chooserIntent)
    }

    /**
     * Returns the mime type shared by all entries, their common top level type with a "*" subtype,
     * or "*&#47;*" when they have nothing in common.
     */
    private fun reduceMimeTypes(mimeTypes: List<String>?): String {
        if (mimeTypes.isNullOrEmpty()) {
            return "*/*"
        }
        if (mimeTypes.size == 1) {
            return mimeTypes.first()
        }
        var commonMimeType = mimeTypes.first()
        for (i in 1..mimeTypes.lastIndex) {
            if (commonMimeType != mimeTypes[i]) {
                if (getTopLevelMimeType(commonMimeType) != getTopLevelMimeType(mimeTypes[i])) {
                    return "*/*"
                }
                commonMimeType = getTopLevelMimeType(mimeTypes[i]) + "/*"
            }
        }
        return commonMimeType
    }

    fun startShareIntent(intent: Intent) {
        val activity = activity
        if (activity != null) {
            // The chooser result returns to this activity under this request code.
            activity.startActivityForResult(intent, 22643)
        } else {
            // Starting an activity from a non-activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Without an activity no result can be delivered, so the pending call is answered now
            if (manager.isCalledBack.compareAndSet(false, true)) {
                val callback = manager.callback
                if (callback != null) {
                    callback.success("dev.fluttercommunity.plus/share/unavailable")
                    manager.callback = null
                }
            }
            context.startActivity(intent)
        }
    }

    val shareCacheFolder: File
        get() = File(getContext().cacheDir, "share_plus")


    companion object {
        /**
         * Helper method that returns a File's Top Level mime type. e.g. "application/pdf" returns a
         * "application" String.
         *
         * @param mimeType the mime type String to extract the top level mime type from
         * @return Top Level mime type String
         */
        fun getTopLevelMimeType(mimeType: String?): String {
            // A null value or one without "/" yields "*".
            return if (mimeType != null && mimeType.contains("/")) {
                val separatorIndex = mimeType.indexOf("/")
                mimeType.substring(0, separatorIndex)
            } else "*"
        }
    }
}
