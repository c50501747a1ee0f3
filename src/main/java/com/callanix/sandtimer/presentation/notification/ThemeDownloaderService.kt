package com.callanix.sandtimer.presentation.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FilterInputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.zip.ZipInputStream

/**
 * Shared counter that gives each service instance its own channel and notification ID.
 */
var nextNotificationId = 0

/**
 * Downloads a zip theme from the "URL" extra and unpacks it under "OUTPUT_PATH"/<zip name without
 * .zip>. A "complete" subfolder marks a finished theme.
 */
class ThemeDownloaderService : Service() {

    /**
     * Both values read the file-level nextNotificationId when the instance is built. The channel ID
     * uses the old value and the notification ID takes it before the increment, so both end in the
     * same number. For example, with nextNotificationId = 3, the channel is "..._3", the
     * notification ID is 3 and nextNotificationId becomes 4.
     */
    private val NOTIFICATION_CHANNEL_ID = "theme_downloader_channel_" + nextNotificationId
    private val NOTIFICATION_ID = nextNotificationId++

    lateinit var notificationBuilder: NotificationCompat.Builder
    lateinit var notificationManager: NotificationManagerCompat

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val urlString = intent?.getStringExtra("URL")
        val outputPath = intent?.getStringExtra("OUTPUT_PATH")

        // If either extra is missing, nothing is downloaded, but START_STICKY is still returned.
        if (urlString != null && outputPath != null) {

            createNotificationChannel()

            // Initialize notification builder and manager
             notificationBuilder =
                NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle("Downloading Theme")
                    .setContentText("Download in progress")
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setOngoing(false) // Set the notification to be dismissable
                    .setProgress(100, 0, false)

            notificationManager = NotificationManagerCompat.from(this)
            // Without POST_NOTIFICATIONS the download still runs, only without the notification.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
            }
            downloadAndExtractTheme(urlString, outputPath, startId)
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        TODO()
    }

    /**
     * Creating a channel that already exists with the same ID only updates its name and
     * description.
     */
    private fun createNotificationChannel() {
        val name = "Theme Downloader"
        val descriptionText = "Notification channel for theme download"
        val importance = NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance).apply {
            description = descriptionText
        }
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        /**
         * Holds the folder names of themes that finished, for this process only, and is reset when
         * the process restarts.
         */
        var downloadedThemeList: MutableList<String> = Collections.synchronizedList(mutableListOf())

        /** Folder names of the themes whose download runs now in this process. */
        val downloadingThemeList: MutableList<String> = Collections.synchronizedList(mutableListOf())

    }

    private fun downloadAndExtractTheme(urlString: String, outputPath: String, startId: Int) {
        val zipFileName =
            urlString.substring(urlString.lastIndexOf('/') + 1) // Extracts the file name from the URL

        val folderName =
            zipFileName.removeSuffix(".zip") // Remove the .zip extension to get folder name
        downloadingThemeList.add(folderName)

        // Runs off the main thread, where network I/O is not allowed. The try sits inside the
        // coroutine, so a failed download is caught there instead of ending the process.
        GlobalScope.launch {
            try {
                val url = URL(urlString)
                val connection = url.openConnection() as HttpURLConnection
                connection.connect()

                var downloadedBytes = 0L
                // Counts the archive bytes read from the connection, which contentLength measures.
                val inputStream = object : FilterInputStream(connection.inputStream) {
                    override fun read(b: ByteArray, off: Int, len: Int) =
                        super.read(b, off, len).also { if (it > 0) downloadedBytes += it }
                }
                val zipInputStream = ZipInputStream(inputStream)

                val outputFolder = File(outputPath, folderName)
                outputFolder.mkdirs() // Create the folder structure
                // The trailing separator keeps a sibling such as "ocean2" from passing the prefix
                // check for "ocean".
                val outputFolderPath = outputFolder.canonicalPath + File.separator

                var entry = zipInputStream.nextEntry
                // contentLength is the size of the response body, and it is -1 when the server
                // does not send one.
                val totalBytes = connection.contentLength.toLong()

                while (entry != null) {
                    val filePath = entry.name
                    val file = File(outputFolder, filePath)

                    // Skip entries that would be written outside the output folder
                    if (!file.canonicalPath.startsWith(outputFolderPath)) {
                        zipInputStream.closeEntry()
                        entry = zipInputStream.nextEntry
                        continue
                    }

                    if (entry.isDirectory) {
                        file.mkdirs()
                    } else {
                        val parentDir = file.parentFile
                        if (parentDir != null && !parentDir.exists()) {
                            parentDir.mkdirs()
                        }

                        val fileOutputStream = FileOutputStream(file)
                        val buffer = ByteArray(2048)
                        var bytesRead: Int
                        var percent = 0
                        // downloadedBytes accumulates across all entries, so percent reflects the
                        // whole archive, not one file.
                        while (zipInputStream.read(buffer).also { bytesRead = it } != -1) {
                            fileOutputStream.write(buffer, 0, bytesRead)
                            // Calculate and update the download progress in the notification (optional)
                            percent =
                                ((downloadedBytes.toDouble() / totalBytes.toDouble()) * 100).toInt()
                            Log.d("THEME DOWNLOAD PROGRESS", "downloadAndExtractTheme: $percent")

                            if (ActivityCompat.checkSelfPermission(
                                    this@ThemeDownloaderService,
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                notificationBuilder.setProgress(100, percent, false)
                                    .setContentText("Download in progress: $percent%")
                                notificationManager.notify(
                                    NOTIFICATION_ID,
                                    notificationBuilder.build()
                                )
                            }
                        }
                        fileOutputStream.close()
                    }

                    zipInputStream.closeEntry()
                    entry = zipInputStream.nextEntry
                }
                // Runs once, after the last entry has been extracted.
                // Update the notification to indicate download completion
                notificationBuilder.setContentTitle("Downloaded Successfully")
                    .setContentText("Download complete")
                    .setProgress(
                        100,
                        100,
                        false
                    ) // Set the progress to 100%
                    .setOngoing(false) // Allow the notification to be dismissed

                notificationManager.notify(
                    NOTIFICATION_ID,
                    notificationBuilder.build()
                )
                val completeFolder = File(outputFolder, "complete")
                completeFolder.mkdirs()

                // A Toast must be shown from a thread with a Looper, so it is posted
                // to the main thread.
                Handler(Looper.getMainLooper()).post {
                    showToast("Downloaded and extracted successfully")
                }
                downloadedThemeList.add(folderName)
                // The notification is cancelled right after the completion notify, so
                // the completed state shows only briefly.
                notificationManager.cancel(NOTIFICATION_ID)

                zipInputStream.close()
                inputStream.close()
                connection.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                downloadingThemeList.remove(folderName)
                stopSelf(startId)
            }
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
