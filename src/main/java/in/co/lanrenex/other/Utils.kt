/*
 * Gathers shared helpers for the app: time text and id strings, permission and network checks,
 * toasts, keyboard hiding, EXIF geotagging, turning a Uri into a multipart upload part, and an
 * enum of form field validators. The upload path starts in uriToMultipart. Uris whose text starts
 * with "cont" go to uriToMultipartCont. That function reads the display name through getFileName,
 * decodes the content, and scales and rotates it in getResizedBitmap. It then writes a JPEG, or a
 * raw copy, into cacheDir and wraps that file as a form part. Every helper reaches Android through
 * LanrenexApplication.applicationContext() rather than taking a context, except hasPermissions and
 * hideKeyboard.
 */
package `in`.co.lanrenex.other

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface

import es.dmoral.toasty.Toasty

import `in`.co.lanrenex.LanrenexApplication
import `in`.co.lanrenex.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Random
import java.util.regex.Pattern

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

import pub.devrel.easypermissions.EasyPermissions

object Utils {
    /**
     * Renders epoch milliseconds as wall-clock text in the device's default zone. For example, 0
     * in a UTC+05:30 zone gives "1970-01-01 : 05:30:00".
     */
    fun longToDate(
        raw: Long
    ): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd : HH:mm:ss")
        return Instant.ofEpochMilli(raw)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
            .format(formatter)
    }

    /**
     * Builds an id from two random characters, the current clock reading in epoch milliseconds,
     * and two more random characters. A reading of 123456 could give "a3123456k9", so ids made in
     * the same millisecond differ only by their four random characters.
     */
    fun uidGenerator(): String {
        val time =
            LocalDateTime.now().atZone(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
        return getRandomString(2) + time + getRandomString(2)
    }

    /**
     * Each character is drawn on its own from the 36 lowercase letters and digits, using a fresh
     * Random per call. A size of 0 yields an empty string.
     */
    private fun getRandomString(sizeOfRandomString: Int): String {
        val ALLOWED_CHARACTERS =
            "0123456789qwertyuiopasdfghjklzxcvbnm"
        val random = Random()
        val sb = StringBuilder(sizeOfRandomString)
        for (i in 0 until sizeOfRandomString) sb.append(ALLOWED_CHARACTERS[random.nextInt(ALLOWED_CHARACTERS.length)])
        return sb.toString()
    }

    /**
     * Returns true only when fine location and camera are both granted. If either one is missing,
     * the result is false.
     */
    fun hasPermissions(context: Context): Boolean {
        return EasyPermissions.hasPermissions(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
        )
    }

    /**
     * Starts at false, so a missing ConnectivityManager, no active network or null capabilities
     * all report no connection.
     */
    fun isInternetAvailable(): Boolean {
        var result = false
        val cm =
            LanrenexApplication.applicationContext().getSystemService(AppCompatActivity.CONNECTIVITY_SERVICE) as ConnectivityManager?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cm?.run {
                cm.getNetworkCapabilities(cm.activeNetwork)?.run {
                    // From Android M on, only wifi, cellular or ethernet transport counts. A
                    // network whose capabilities list none of these three is reported as
                    // unavailable.
                    result = when {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                        else -> false
                    }
                }
            }
        } else {
            // Below Android M the older NetworkInfo API is used, and its isConnected flag is the
            // whole answer.
            cm?.run {
                cm.activeNetworkInfo?.run {
                    result = isConnected
                }
            }
        }

        return result
    }

    /**
     * Switches to the Main dispatcher so coroutines running on background threads can show a
     * toast. error takes priority over showSuccess, and with neither flag set the neutral style is
     * used.
     */
    suspend fun suspendToast(msg: String?, error: Boolean = false, showSuccess: Boolean = false) {
        withContext(Dispatchers.Main) {
            if (error)
                Toasty.error(LanrenexApplication.applicationContext(), msg, Toast.LENGTH_LONG).show()
            else if (showSuccess)
                Toasty.success(LanrenexApplication.applicationContext(), msg, Toast.LENGTH_LONG).show()
            else
                Toasty.normal(LanrenexApplication.applicationContext(), msg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Same styling rules as suspendToast, but it does not change threads, so it is for callers
     * already on the main thread.
     */
    fun toast(msg: String, error: Boolean = false, showSuccess: Boolean = false) {
        if (error)
            Toasty.error(LanrenexApplication.applicationContext(), msg, Toast.LENGTH_LONG).show()
        else if (showSuccess)
            Toasty.success(LanrenexApplication.applicationContext(), msg, Toast.LENGTH_LONG).show()
        else
            Toasty.normal(LanrenexApplication.applicationContext(), msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Hides the keyboard for the focused view's window, if any view has focus. It then sets the
     * window to keep the soft input hidden, so the mode is changed even when nothing is focused.
     */
    fun hideKeyboard(activity: AppCompatActivity) = with(activity) {
        currentFocus?.apply {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(windowToken, 0)
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Reads the DISPLAY_NAME column of the first row the provider returns. File(...).name keeps
     * only the text after the last slash. When the query returns null, the result is an empty
     * string.
     */
    private fun ContentResolver.getFileName(uri: Uri): String {
        var name = ""
        val metadataCursor: Cursor? =
            query(uri, null, null, null, null)
        metadataCursor?.run {
            // getColumnIndex gives us the index (the location) of a column with the given name.
            val nameIndex = metadataCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            metadataCursor.moveToFirst()
            name = File(metadataCursor.getString(nameIndex)).name
            metadataCursor.close()
        }
        return name
    }

    /**
     * Writes signed decimal coordinates as unsigned degree/minute/second rationals. For 12.5:
     * degrees 12, minutes floor(0.5*60) = 30. The milliseconds of arc are the remainder times
     * 3600000, here 0, and they are written over 1000 so EXIF reads them as seconds.
     */
    fun geoTag(exif: ExifInterface, tagLat: Double, tagLong: Double) {
        try {
            // EXIF stores unsigned degrees/minutes/seconds; the hemisphere goes into the *_REF tags
            val absLat = Math.abs(tagLat)
            val absLong = Math.abs(tagLong)
            var latDeg = Math.floor(absLat).toInt()
            var latMin = Math.floor((absLat - latDeg) * 60).toInt()
            var latMilliSec = (absLat - (latDeg + latMin / 60.0)) * 3600000
            var lonDeg = Math.floor(absLong).toInt()
            var lonMin = Math.floor((absLong - lonDeg) * 60).toInt()
            var lonMilliSec = (absLong - (lonDeg + lonMin / 60.0)) * 3600000
            var lat = "$latDeg/1,$latMin/1,$latMilliSec/1000"
            var lon = "$lonDeg/1,$lonMin/1,$lonMilliSec/1000"
            exif.setAttribute(
                ExifInterface.TAG_GPS_LATITUDE,
                lat
            )
            exif.setAttribute(
                ExifInterface.TAG_GPS_LONGITUDE,
                lon
            )
            // Only a strictly positive value gets N or E. Exactly 0 falls to the S or W branch.
            if (tagLat > 0) {
                exif.setAttribute(
                    ExifInterface.TAG_GPS_LATITUDE_REF,
                    "N"
                )
            } else {
                exif.setAttribute(
                    ExifInterface.TAG_GPS_LATITUDE_REF,
                    "S"
                )
            }
            if (tagLong > 0) {
                exif.setAttribute(
                    ExifInterface.TAG_GPS_LONGITUDE_REF,
                    "E"
                )
            } else {
                exif.setAttribute(
                    ExifInterface.TAG_GPS_LONGITUDE_REF,
                    "W"
                )
            }
            // Writes the new tags back to the source the ExifInterface was opened on. An
            // IOException here is swallowed, so the caller gets no sign the write failed.
            exif.saveAttributes()
        } catch (e: IOException) {
        }
    }

    /**
     * Opens a second stream on the Uri only to read the EXIF orientation, and closes it right
     * after. Only the plain 90, 180 and 270 rotations are mapped; flipped or transposed
     * orientations leave rotate at 0.
     */
    @Throws(IOException::class)
    private fun getResizedBitmap(uri: Uri, img: Bitmap, maxSize: Int): Bitmap? {
        val input: InputStream? = LanrenexApplication.applicationContext().contentResolver.openInputStream(uri)
        var rotate = 0
        if (input != null) {
            val orientation: Int = ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)
            input.close()
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
            }
        }

        // Scale so that the longer side fits into maxSize
        val ratio = Math.min(maxSize.toFloat() / img.width, maxSize.toFloat() / img.height)
        // The ratio picks the tighter of the two sides. For 4000x3000 with maxSize 1024,
        // min(0.256, 0.341) = 0.256, giving 1024x768. A smaller image is enlarged: 512x256 gives
        // ratio 2, so 1024x512.
        val width = (img.width * ratio).roundToInt()
        val height = (ratio * img.height).roundToInt()
        val mBitmap = Bitmap.createScaledBitmap(img, width, height, false)
        val matrix = Matrix()
        matrix.postRotate(rotate.toFloat())
        // The rotation matrix is applied while copying the scaled bitmap. With 90 or 270 degrees
        // the output swaps sides, so 1024x768 becomes 768x1024.
        return Bitmap.createBitmap(mBitmap, 0, 0, width, height, matrix, false)
    }

    /**
     * Content that is not a decodable image is copied unchanged. The output file is named after
     * the content's display name inside cacheDir, so two sources with the same name write to the
     * same file.
     */
    fun compressAndResize(path: Uri, maxSize: Int = 1024, quality: Int = 40): File? {
        val mCtx = LanrenexApplication.applicationContext()
        // A null descriptor ends the call before any cache file is created.
        val pfd = mCtx.contentResolver.openFileDescriptor(path, "r", null)
        if (pfd == null) {
            return null
        }
        val fd = pfd.fileDescriptor
        val inputStream = FileInputStream(fd)

        // The cache file name comes from the provider's display name through getFileName.
        val file = File(mCtx.cacheDir,mCtx.contentResolver.getFileName(path))

        // decodeStream returns null for content that is not an image. That null skips resizing and
        // leads to the raw copy below.
        val image = BitmapFactory.decodeStream(inputStream)
        val resizedBit = image?.let { getResizedBitmap(path, it, maxSize) }
        val byteBuffer = ByteArrayOutputStream()
        // Opening the output creates or truncates the cache file. In the write below, the elvis
        // fallback runs only when resizedBit is null. Once compress has run, let yields Unit
        // whether compress returned true or false, so no raw copy is made.
        val output = FileOutputStream(file)
        // The copy reads the content again from its start, as decoding has consumed it.
        resizedBit?.compress(Bitmap.CompressFormat.JPEG, quality, byteBuffer)?.let { output.write(byteBuffer.toByteArray()) } ?: inputStream.apply { channel.position(0) }.copyTo(output)
        // The output is closed before the descriptor, and the returned file stays in cacheDir for
        // the caller to use or delete.
        output.close()
        pfd.close()
        return file
    }

    /**
     * Performs the same decode, resize and cache-write steps as compressAndResize, with a default
     * JPEG quality of 50, then wraps the resulting file as a form part.
     */
    fun uriToMultipartCont(path: Uri, partName: String? = null, maxSize: Int = 1024, quality: Int = 50): MultipartBody.Part? {
        val mCtx = LanrenexApplication.applicationContext()
        val pfd = mCtx.contentResolver.openFileDescriptor(path, "r", null)
        if (pfd == null) {
            return null
        }
        val fd = pfd.fileDescriptor
        val inputStream = FileInputStream(fd)

        val file = File(mCtx.cacheDir,mCtx.contentResolver.getFileName(path))

        val image = BitmapFactory.decodeStream(inputStream)
        val resizedBit = image?.let { getResizedBitmap(path, it, maxSize) }
        val byteBuffer = ByteArrayOutputStream()
        val output = FileOutputStream(file)
        // The copy reads the content again from its start, as decoding has consumed it.
        resizedBit?.compress(Bitmap.CompressFormat.JPEG, quality, byteBuffer)?.let { output.write(byteBuffer.toByteArray()) } ?: inputStream.apply { channel.position(0) }.copyTo(output)
        output.close()
        pfd.close()
        // The part body streams the cache file written above, labelled with the media type
        // "text/plain".
        val reqFile: RequestBody = RequestBody.create(MediaType.parse("text/plain"), file)
        // Without a partName, the trimmed file name serves as both the form field name and the
        // filename.
        val name = partName ?: file.name.trim()
        return MultipartBody.Part.createFormData(name, file.name.trim(), reqFile)
    }

   /**
    * Uris whose text starts with "cont" are compressed through uriToMultipartCont. Any other Uri
    * has its path taken as a local file and sent unchanged, without resizing. A Uri with no path
    * yields null.
    */
   fun uriToMultipart(path: Uri, partName: String?): MultipartBody.Part? {
        val filePath: String? = path.path
        if (path.toString().startsWith("cont")) {
            return uriToMultipartCont(path, partName)
        } else if (filePath != null) {
            val file = File(filePath)
            val reqFile: RequestBody = RequestBody.create(MediaType.parse("text/plain"), file)
            val name: String = if (partName == null) file.name.trim() else partName
            return MultipartBody.Part.createFormData(name, file.name.trim(), reqFile)
        }
        return null
    }

    /**
     * Each constant checks one kind of form input and returns a Pair of a valid flag and a
     * message; the message is empty when valid. Checks run in order: empty, then length, then
     * pattern, and the first failure decides the message.
     */
    enum class Validators {
        TEXT {
            override fun validate(inputString: String, fieldName: String): Pair<Boolean, String> {
                // matches() needs the whole string to fit: a letter first, then at least one
                // letter, digit, underscore or space. So "a" fails with the special-characters
                // message, while "ab 1" passes. The "^$" branch would accept empty text, but that
                // case is already caught above.
                val pattern = Pattern.compile("^$|[a-zA-Z]+[a-zA-Z0-9_ ]+")
                return when {
                    inputString.isEmpty() -> Pair(
                        false,
                        String.format(
                            mCtx.resources.getString(R.string.v_empty),
                            fieldName
                        )
                    )
                    !pattern.matcher(inputString).matches() -> Pair(
                        false,
                        String.format(
                            mCtx.resources.getString(R.string.v_special),
                            fieldName
                        )
                    )
                    else -> Pair(true, "")
                }
            }
        },
        USERNAME {
            override fun validate(inputString: String, fieldName: String): Pair<Boolean, String> {
                // Allows only lowercase letters, digits, underscore, dot and hyphen, so "Abc"
                // fails. fieldName is ignored here in favour of the fixed label.
                val pattern = Pattern.compile("^$|[a-z0-9_.-]+")
                return when {
                    inputString.isEmpty() -> Pair(
                        false,
                        String.format(
                            mCtx.resources.getString(R.string.v_empty),
                            "Username"
                        )
                    )
                    // Lengths 3 through 20 inclusive pass this check. A 2-character name reports
                    // the length message even if it also has bad characters.
                    inputString.length < 3 || inputString.length > 20 -> Pair(
                        false,
                        String.format(
                            mCtx.resources.getString(R.string.v_username_len),
                            3,
                            20
                        )
                    )
                    !pattern.matcher(inputString).matches() -> Pair(
                        false, mCtx.resources.getString(R.string.v_username_special)
                    )
                    else -> Pair(true, "")
                }
            }
        },
        PASSWORD {
            override fun validate(inputString: String, fieldName: String): Pair<Boolean, String> {
                // Requires at least one of the listed symbols somewhere in the text, and nothing
                // about letters or digits. "abcdefg!" passes, while "abcdefgh" fails with the
                // special-character message.
                val pattern =
                    Pattern.compile(".*[~!@#\$%\\^&*()\\-_=+\\|\\[{\\]};:'\",<.>/?].*")
                return when {
                    inputString.isEmpty() -> Pair(
                        false,
                        String.format(
                            mCtx.resources.getString(R.string.v_empty),
                            "Password"
                        )
                    )
                    // Any length of 8 or more passes this step, with no upper limit.
                    inputString.length < 8 -> Pair(
                        false,
                        String.format(
                            mCtx.resources.getString(R.string.v_pass_len),
                            8
                        )
                    )
                    !pattern.matcher(inputString).matches() -> Pair(
                        false, mCtx.resources.getString(R.string.v_pass_special)
                    )
                    else -> Pair(true, "")
                }
            }
        },
        PHONE {
            override fun validate(inputString: String, fieldName: String): Pair<Boolean, String> {
                // Digits only, so "+911234" fails the pattern. Because length is checked first,
                // "12a" reports the length message instead.
                val pattern = Pattern.compile("^$|[0-9]+")
                return when {
                    inputString.isEmpty() -> Pair(
                        false,
                        String.format(
                            mCtx.resources.getString(R.string.v_empty),
                            "Phone Number"
                        )
                    )
                    inputString.length < 6 || inputString.length > 12 -> Pair(
                        false,
                        String.format(
                            mCtx.resources.getString(R.string.v_phone_len),
                            6,
                            12
                        )
                    )
                    !pattern.matcher(inputString).matches() -> Pair(
                        false, mCtx.resources.getString(R.string.v_phone_special)
                    )
                    else -> Pair(true, "")
                }
            }
        },
        /**
         * Only checks that the text is not empty; any non-empty content, of any length or
         * characters, is accepted.
         */
        OTP {
            override fun validate(inputString: String, fieldName: String): Pair<Boolean, String> {
                return when {
                    inputString.isEmpty() -> Pair(
                        false,
                        String.format(
                            mCtx.resources.getString(R.string.v_empty),
                            "OTP cannot be empty"
                        )
                    )
                    else -> Pair(true, "")
                }
            }
        };


        /**
         * Each constant overrides this method; fieldName is used in the message only by TEXT.
         */
        abstract fun validate(inputString: String, fieldName: String): Pair<Boolean, String>
        /**
         * Read when each enum constant is constructed, on first use of Validators.
         * LanrenexApplication must therefore already be able to supply its context at that point.
         */
        val mCtx: Context = LanrenexApplication.applicationContext()
}
}
