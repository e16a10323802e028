/*
 * Collects small Android helpers used across screens: window and system-bar styling, connectivity
 * checks with a one-time no-internet dialog, image orientation and Base64 conversion,
 * Persian/English digit and calendar conversion, locale switching, feature gating and weight-unit
 * conversion. The Persian mode is not stored on the instance; isPersian reads the "language" key
 * of the "user" shared preferences on every call, and the digit, date, access and text-watcher
 * helpers all branch on it. Many methods build fresh Tools() objects for inner calls. The only
 * instance state that matters is the two unit-change LiveData fields, which are set on the
 * instance whose change method ran.
 */
package com.app.zestlog.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.app.zestlog.R
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repository
import com.app.zestlog.remote.model.TrainingSection
import com.app.zestlog.ui.popup.NoInternet
import com.app.zestlog.ui.popup.SeePlans
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Silences the lint warning for SimpleDateFormat built without an explicit Locale, as stringToDate
 * does; that parser uses the device default locale.
 */
@SuppressLint("SimpleDateFormat")

class Tools {

    var ui = 1
    var theme = "dark"
    val offlineMode = true
    /**
     * A val named offlineMode already produces a JVM getter called getOfflineMode(), so this
     * explicit function needs a different JVM name to avoid a signature clash. Java callers see it
     * as offlineModeValue(). It always returns true because the field is a constant.
     */
    @JvmName("offlineModeValue") fun getOfflineMode() = offlineMode
    /**
     * Receives true once the server reply to editWeightUnit arrives. It belongs to this instance,
     * so an observer must watch the same Tools object that called changeWeightUnit;
     * changeLengthUnitResult below works the same way for lengths.
     */
    val changeWeightUnitResult = MutableLiveData<Boolean>()
    val changeLengthUnitResult = MutableLiveData<Boolean>()

    //-----------------------------------Check Internet Connection-----------------------------------

    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only the Wi-Fi and mobile transports are queried by type, so any other transport, such
        // as Ethernet, counts as offline here. getNetworkInfo returns null when the device lacks
        // that transport, which is why both results are null-checked.
        val wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        // Wi-Fi is checked first and short-circuits; mobile is consulted only when Wi-Fi is absent
        // or disconnected.
        return if (wifiNetwork != null && wifiNetwork.isConnected){
            true
        }else return mobileNetwork != null && mobileNetwork.isConnected
    }

    //------------------------------------Show No Internet Dialog------------------------------------

    fun noInternetDialog(context: Context) {
        // The shared Constants flag keeps a second NoInternet dialog from stacking on the first.
        // This method only ever sets it to true, so another dialog appears only after something
        // else clears the flag.
        if (!Constants.noInternetDialog) {
            Constants.noInternetDialog = true
            val dialog = NoInternet()
            // unwrap walks wrapper contexts down to the hosting activity. The non-null cast means
            // the context must come from an AppCompatActivity, or a ClassCastException or
            // NullPointerException is thrown.
            dialog.show((unwrap(context) as AppCompatActivity).supportFragmentManager, "NoInternet")
        }
    }

    //----------------------------------------Theme Status Bar---------------------------------------

    fun themeStatusBar(context: Context, window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(context, R.color.themeDark)
        // Clearing systemUiVisibility to 0 drops the light-status-bar flag, so the status-bar
        // icons draw light on the dark theme colour. blackStatusBar does the same on black.
        window.decorView.systemUiVisibility = 0
        window.navigationBarColor = ContextCompat.getColor(context, R.color.themeDark)
    }

    fun blackStatusBar(context: Context, window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(context, R.color.black)
        window.decorView.systemUiVisibility = 0
        window.navigationBarColor = ContextCompat.getColor(context, R.color.black)
    }

    fun whiteStatusBar(context: Context, window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(context, R.color.backgroundWhite)
        // Setting SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes the icons draw dark so they stay visible
        // on the white bar. It also replaces every other visibility flag, because the value is
        // assigned rather than OR-ed in.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.navigationBarColor = ContextCompat.getColor(context, R.color.backgroundWhite)
    }

    fun transparentStatusBar(context: Context, window: Window) {
        // With translucent status and navigation, content lays out behind both bars. The
        // transparent statusBarColor then lets that content show through.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    fun whiteGradientStatusBar(context: Context, window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(context, android.R.color.transparent)
        window.navigationBarColor = ContextCompat.getColor(context, android.R.color.transparent)
        window.setBackgroundDrawableResource(R.drawable.gradient)
        // This second assignment runs after the transparent one, so the navigation bar ends up
        // white while the gradient window background shows only behind the status bar.
        window.navigationBarColor = ContextCompat.getColor(context, R.color.white)
    }

    fun gradientStatusBar(context: Context, window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(context, android.R.color.transparent)
        window.navigationBarColor = ContextCompat.getColor(context, android.R.color.transparent)
        window.setBackgroundDrawableResource(R.drawable.gradient)
    }

    fun fullScreen(context: Context, window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(context, R.color.black)
        // HIDE_NAVIGATION without an immersive flag hides the navigation bar only until the next
        // touch, when the system brings it back. The status bar stays visible in black.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.navigationBarColor = ContextCompat.getColor(context, R.color.none)
    }

    //-------------------------------------------Open Browser-------------------------------------

    fun openBrowser(activity: Activity, url: String) {
        // Builds a Custom Tab styled with the theme colours. If anything throws, for example no
        // browser supports Custom Tabs, the catch opens the app's fixed site with a plain
        // ACTION_VIEW intent instead of the url argument.
        try {
            val uri = Uri.parse(url)
            val i = CustomTabsIntent.Builder()
            i.setToolbarColor(ContextCompat.getColor(activity, R.color.themeDark))
            i.setSecondaryToolbarColor(ContextCompat.getColor(activity, R.color.white))
            val intent = i.build()
            intent.launchUrl(activity, uri)
        } catch (e: Exception) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://fitness-app.example"))
            activity.startActivity(browserIntent)
        }
    }

    //-----------------------------------------Email Matcher--------------------------------------

    fun emailMatcher(email: String): Boolean {
        val pattern = "\\b[\\w.%-]+@[-.\\w]+\\.[A-Za-z]{2,4}\\b".toPattern()
        val matcher = pattern.matcher(email)
        return matcher.find()
    }

    //-----------------------------Get Date in format "dd/MM/yyyy"--------------------------------

    fun todayDate(): String {
        // A Persian default locale can make SimpleDateFormat emit Persian digits. autoEnglish maps
        // them back, so the result always uses ASCII digits, e.g. "05/03/2024" for 5 March 2024.
        return Tools().autoEnglish(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Calendar.getInstance().time))
    }

    //--------------------------------------------Unwrap----------------------------------------

    // true when the context's activity is the root of its task
    fun isTaskRoot(context: Context) = unwrap(context)?.isTaskRoot == true

    /**
     * Fragments and views often hold a ContextWrapper around the activity, so the loop peels
     * baseContext layers until it reaches an Activity or a context that is not a wrapper.
     */
    fun unwrap(context: Context): Activity? {
        var cont: Context? = context
        while (cont !is Activity && cont is ContextWrapper){
            cont = cont.baseContext
        }
        // Returns null only for a null chain end. If the walk stops at a non-Activity context,
        // such as the application context, the cast throws ClassCastException, so callers must
        // pass an activity-derived context.
        return cont as Activity?
    }

    //------------------------------------Rotate Image If Required------------------------------------

    @Throws(IOException::class)
    fun rotateImageIfRequired(context: Context, img: Bitmap, selectedImage: Uri): Bitmap {
        // openInputStream can return null for a provider without data, in which case this !!
        // throws. The use block below closes the stream even if ExifInterface fails.
        val input: InputStream = context.contentResolver.openInputStream(selectedImage)!!
        val ei: ExifInterface = input.use {
            // The stream constructor of ExifInterface exists only from API 24, which is why it is
            // chosen only above 23.
            if (Build.VERSION.SDK_INT > 23) {
                ExifInterface(it)
            } else {
                ExifInterface(selectedImage.path!!)
            }
        }
        // Images without an orientation tag are treated as ORIENTATION_NORMAL, which falls through
        // the when below and returns the input bitmap itself.
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        var rotatedImg = img
        // Only the three rotate tags are handled. Flip and transpose orientations, NORMAL and
        // UNDEFINED leave rotatedImg as the same img instance, so callers must not assume they get
        // a new bitmap.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotatedImg = TransformationUtils.rotateImage(img, 0)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotatedImg = TransformationUtils.rotateImage(img, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotatedImg = TransformationUtils.rotateImage(img, 270)
        }
        return rotatedImg
    }

    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // insertImage writes the bitmap into the shared MediaStore image collection, titled with
        // the current epoch milliseconds, and returns the new entry's content URI as a string.
        // That string is parsed into a Uri.
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage,
            System.currentTimeMillis().toString(), null)
        return Uri.parse(path)
    }

    fun convertImageViewToBase64Image(imageView: ImageView): String {
        // Enabling the drawing cache makes drawingCache render the view's current on-screen pixels
        // at its laid-out size. The view must already be measured and laid out for the cache to
        // hold a bitmap.
        imageView.isDrawingCacheEnabled = true
        // createBitmap copies the cached bitmap, so the result stays valid after the view rebuilds
        // or drops its cache.
        val bitmap = Bitmap.createBitmap(imageView.drawingCache)
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        // PNG is lossless, so the quality of 100 is ignored. Base64.DEFAULT wraps the output with
        // line breaks every 76 characters, and any receiver must accept or strip them.
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }

    fun convertImageViewToBitmap(imageView: ImageView): Bitmap {
        imageView.isDrawingCacheEnabled = true
        // Same cache capture as the Base64 variant above, returned as a bitmap copy without
        // encoding.
        return Bitmap.createBitmap(imageView.drawingCache)
    }

    fun convertBitmapToBase64Image(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }

    fun sendEmail(context: Context) {
        // ACTION_SENDTO with a mailto: data Uri limits the chooser to apps that handle email
        // addresses, rather than every app that can share text.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:support@fitness-app.example")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, "support@fitness-app.example")
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "")
        // Any failure to launch, such as no email app being installed, is swallowed, so the call
        // silently does nothing.
        try {
            context.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
        }catch(ex: Exception) {
        }
    }

    @Throws(ParseException::class)
    fun stringToDate(dateString: String, format: String): Date {
        // The formatter uses the default locale and lenient parsing, so out-of-range fields roll
        // over. For example "32/01/2024" with "dd/MM/yyyy" becomes 1 February 2024. Unparseable
        // text throws ParseException.
        val sdf = SimpleDateFormat(format)
        // parse(String) throws rather than returning null on failure, so this !! only satisfies
        // the nullable platform type.
        return sdf.parse(dateString)!!
    }

    /**
     * Builds {"data":[{"exercise_id":…, "row_number":…}]} for the given training section.
     */
    fun exerciseInfoData(planSectionId: Int, trainingSection: TrainingSection): JSONObject {
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        // Sections 1, 3 and 4 and the single-image case of 2 emit one entry. Any other id leaves
        // the object empty, with no "data" key at all.
        when(planSectionId) {
            1 -> {
                val obj = JSONObject()
                obj.put("exercise_id", trainingSection.exercise_id)
                obj.put("row_number", trainingSection.row_number)
                jsonArray.put(obj)
                jsonObject.put("data", jsonArray)
            }
            2->{
                // A section 2 item with a second image is a paired exercise, so a second entry
                // built from exercise_id2 and row_number2 follows the first in the array.
                if (trainingSection.image2 == null) {
                    val obj = JSONObject()
                    obj.put("exercise_id", trainingSection.exercise_id)
                    obj.put("row_number", trainingSection.row_number)
                    jsonArray.put(obj)
                    jsonObject.put("data", jsonArray)
                }
                else {
                    val obj1 = JSONObject()
                    val obj2 = JSONObject()
                    obj1.put("exercise_id", trainingSection.exercise_id)
                    obj1.put("row_number", trainingSection.row_number)
                    obj2.put("exercise_id", trainingSection.exercise_id2)
                    obj2.put("row_number", trainingSection.row_number2)
                    jsonArray.put(obj1)
                    jsonArray.put(obj2)
                    jsonObject.put("data", jsonArray)
                }
            }
            3->{
                val obj = JSONObject()
                obj.put("exercise_id", trainingSection.exercise_id)
                obj.put("row_number", trainingSection.row_number)
                jsonArray.put(obj)
                jsonObject.put("data", jsonArray)
            }
            4->{
                val obj = JSONObject()
                obj.put("exercise_id", trainingSection.exercise_id)
                obj.put("row_number", trainingSection.row_number)
                jsonArray.put(obj)
                jsonObject.put("data", jsonArray)
            }
        }
        return jsonObject
    }

    //------------------------------------------Auto Persian-----------------------------------------

    fun autoPersian(context: Context, input: String): String {
        // Only a stored "fa" language converts digits; otherwise the input comes back unchanged.
        // Each ASCII digit is replaced by its Persian form, e.g. "12.5" becomes "۱۲.۵", and every
        // other character is kept.
        var output = input
        if (Tools().isPersian(context)) {
            output = output.replace("0", "۰")
            output = output.replace("1", "۱")
            output = output.replace("2", "۲")
            output = output.replace("3", "۳")
            output = output.replace("4", "۴")
            output = output.replace("5", "۵")
            output = output.replace("6", "۶")
            output = output.replace("7", "۷")
            output = output.replace("8", "۸")
            output = output.replace("9", "۹")
        }
        return output
    }

    //-----------------------------------------Auto English-----------------------------------------

    fun autoEnglish(input: String): String {
        // Runs regardless of language and undoes autoPersian, e.g. "۱۲.۵" becomes "12.5". Strings
        // already in ASCII digits pass through untouched.
        var output = input
        output = output.replace("۰", "0")
        output = output.replace("۱", "1")
        output = output.replace("۲", "2")
        output = output.replace("۳", "3")
        output = output.replace("۴", "4")
        output = output.replace("۵", "5")
        output = output.replace("۶", "6")
        output = output.replace("۷", "7")
        output = output.replace("۸", "8")
        output = output.replace("۹", "9")
        return output
    }

    /**
     * Converts a slash-separated date between calendars for Persian users and returns it unchanged
     * for others. Null input yields an empty string, and any parse or index error is caught and
     * also yields an empty string.
     */
    fun autoDate(context: Context, _date: String?): String {
        return try {
            var date = _date ?: ""
            if (isPersian(context)) {
                val roozh = Roozh()
                val splitDate: List<String> = date.split("/")
                // ASCII digits anywhere in the input mark it as a Gregorian date to show in the
                // Persian calendar. Otherwise the input is taken as already Persian and converted
                // back to Gregorian.
                date = if (_date!!.contains("0") || _date.contains("1") || _date.contains("2") || _date.contains("3") || _date.contains("4") || _date.contains("5") || _date.contains("6") || _date.contains("7") || _date.contains("8") || _date.contains("9")) {
                    // The parts are read as day/month/year, so "13/05/2024" passes 2024, 5 and 13.
                    // The Roozh result has its "-" separators replaced with "/" and its digits
                    // turned Persian for display.
                    roozh.GregorianToPersian(splitDate[2].toInt(), splitDate[1].toInt(), splitDate[0].toInt())
                    Tools().autoPersian(context, roozh.toString().replace("-", "/"))
                } else {
                    // This branch receives Persian-digit text. Kotlin's toInt() on the JVM goes
                    // through Integer.parseInt, which accepts any Unicode decimal digit, so "۱۴۰۳"
                    // parses to 1403.
                    roozh.PersianToGregorian(splitDate[2].toInt(), splitDate[1].toInt(), splitDate[0].toInt())
                    roozh.toString().replace("-", "/")
                }
            }
            date
        } catch (e: Exception) { "" }
    }

    /**
     * Same as autoDate except that input without ASCII digits, already in Persian form, is
     * returned as given instead of being converted back to Gregorian.
     */
    fun dateToPersian(context: Context, _date: String?): String {
        return try {
            var date = _date ?: ""
            if (isPersian(context)) {
                val roozh = Roozh()
                val splitDate: List<String> = date.split("/")
                date = if (_date!!.contains("0") || _date.contains("1") || _date.contains("2") || _date.contains("3") || _date.contains("4") || _date.contains("5") || _date.contains("6") || _date.contains("7") || _date.contains("8") || _date.contains("9")) {
                    roozh.GregorianToPersian(splitDate[2].toInt(), splitDate[1].toInt(), splitDate[0].toInt())
                    Tools().autoPersian(context, roozh.toString().replace("-", "/"))
                } else {
                    // Returns the original string rather than date, with the same value since date
                    // came from _date.
                    _date
                }
            }
            date
        } catch (e: Exception) { "" }
    }

    /**
     * For Persian users, turns a Persian-digit Persian-calendar date into a Gregorian one. Input
     * that already contains ASCII digits is treated as Gregorian and returned unchanged.
     * Non-Persian users get the input back, or "" for null.
     */
    fun dateToEnglish(context: Context, date: String?): String {
        return try {
            if (isPersian(context)) {
                val roozh = Roozh()
                val splitDate: List<String> = date!!.split("/")
                if (date.contains("0") || date.contains("1") || date.contains("2") || date.contains("3") || date.contains("4") || date.contains("5") || date.contains("6") || date.contains("7") || date.contains("8") || date.contains("9")) {
                    date
                } else {
                    // Unlike autoDate, the parts are read in year/month/day order, so "۱۴۰۳/۰۲/۲۴"
                    // passes 1403, 2 and 24.
                    roozh.PersianToGregorian(splitDate[0].toInt(), splitDate[1].toInt(), splitDate[2].toInt())
                    val result = roozh.toString().replace("-", "/")
                    // The Roozh string's "/" fields are reversed, taking the third as year and the
                    // first as day, so the result reads year/month/day.
                    val year = result.split("/")[2]
                    val month = result.split("/")[1]
                    val day = result.split("/")[0]
                    "$year/$month/$day"
                }
            } else {
                date ?: ""
            }
        } catch (e: Exception) { "" }
    }

    //--------------------------------------Auto Change Text In Edit---------------------------------

    fun autoTextEdit(context: Context, textEdit: EditText) {
        // Watches every edit and rewrites ASCII digits as Persian ones when the stored language is
        // "fa".
        textEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // setText fires onTextChanged again. Removing the watcher first and re-adding it
                // afterwards stops the rewrite from recursing without end.
                textEdit.removeTextChangedListener(this)
                textEdit.setText(Tools().autoPersian(context, textEdit.text.toString()))
                textEdit.addTextChangedListener(this)
                // setText moves the cursor to the start, so it is put back at the end. A cursor in
                // mid-text will jump to the end after each keystroke.
                textEdit.setSelection(textEdit.length())
            }
            override fun afterTextChanged(s: Editable?) { }
        })
    }

    //--------------------------------------Get String Of English Local------------------------------

    fun getStringOfEnglishLocal(context: Context, id: Int): String {
        val configuration = Configuration(context.resources.configuration)
        // An empty language tag is the root locale, so resources resolve from the default,
        // unqualified values folders whatever the device language is.
        val locale = Locale("")
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).resources.getString(id)
    }

    //--------------------------------------Set Locale Language--------------------------------------

    fun getLocale(activity: Activity) {
        // The current configuration locale, e.g. "fa" or "en_US", is compared with the stored
        // language code. Only a mismatch triggers setLocale, which restarts the activity, so
        // calling this in every onCreate does not loop once both agree.
        if (activity.resources.configuration.locale.toString() != activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("language", "")) {
            Tools().setLocale(activity)
            if (Tools().isPersian(activity)){
                Tools().viewDirection((activity.window.decorView.rootView), true)
            }else{
                Tools().viewDirection((activity.window.decorView.rootView), false)
            }
        }
    }

    private fun setLocale(activity: Activity) {
        // A missing "language" key falls back to "", the root locale. The !! cannot fire because a
        // non-null default is supplied.
        val locale = Locale(activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("language", "")!!)
        val resources = activity.resources
        val dm = resources.displayMetrics
        val config = resources.configuration
        config.locale = locale
        resources.updateConfiguration(config, dm)
        // The configuration is updated in place on the activity's Resources, and the activity is
        // then restarted so its views inflate with strings from the new locale.
        refreshActivity(activity)
    }

    fun refreshActivity(activity: Activity) {
        // The activity's own launching intent is reused, so the restarted copy receives the same
        // extras.
        val refresh = activity.intent
        activity.overridePendingTransition(0, 0);
        refresh.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // finish runs before startActivity, and both transitions are zeroed, so the swap does not
        // animate.
        activity.finish()
        activity.overridePendingTransition(0, 0);
        activity.startActivity(refresh)
    }

    /**
     * Only the direct children of v get an explicit direction. Deeper views inherit it unless they
     * set their own.
     */
    private fun viewDirection(v: View, isRTL: Boolean){
        if (v is ViewGroup) {
            for (index in 0 until v.childCount) {
                if (isRTL) {
                    ViewCompat.setLayoutDirection(v.getChildAt(index), ViewCompat.LAYOUT_DIRECTION_RTL);
                }else {
                    ViewCompat.setLayoutDirection(v.getChildAt(index), ViewCompat.LAYOUT_DIRECTION_LTR);
                }
            }
        }
    }

    //----------------------------------------Is Persian---------------------------------------------

    fun isPersian(context: Context): Boolean {
        // Persian mode means exactly the stored code "fa". A missing key reads as "", which is not
        // Persian.
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("language", "") == "fa"
    }

    //--------------------------------------Rotate View----------------------------------------------

    fun rotateView(list: List<View>, degree: Int) {
        // Sets an absolute rotation on each view rather than adding to its current one, so calling
        // twice with 90 leaves them at 90, not 180.
        for (view in list){
            view.rotation = degree.toFloat()
        }
    }

    /**
     * Same behaviour as autoTextEdit, but it calls this instance's autoPersian instead of a new
     * Tools().
     */
    fun autoPersianEditText(context: Context, editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editText.removeTextChangedListener(this)
                editText.setText(autoPersian(context, editText.text.toString()))
                editText.addTextChangedListener(this)
                editText.setSelection(editText.length())
            }
            override fun afterTextChanged(s: Editable?) { }
        })
    }

    //---------------------------Change Weight Unit------------------------------------------

    fun changeWeightUnit(context: Context, unit: String) {
        // The new unit is sent through Repository, and the result arrives asynchronously on its rr
        // LiveData.
        val repository = Repository(context)
        repository.editWeightUnit(unit)
        // The activity behind context must be a LifecycleOwner, or the cast throws. Any value rr
        // emits, success or not, sets changeWeightUnitResult to true, and the observer is dropped
        // when that activity is destroyed.
        repository.rr.observe(Tools().unwrap(context) as LifecycleOwner) {
            changeWeightUnitResult.value = true
        }
        // The local user record is updated at once, without waiting for the server reply, so the
        // UI reads the new unit immediately.
        Database(context).setUserWeightUnit(unit)
    }

    //------------------------------Change Length Unit-----------------------------------------

    fun changeLengthUnit(context: Context, unit: String) {
        val repository = Repository(context)
        repository.editLengthUnit(unit)
        repository.rr.observe(Tools().unwrap(context) as LifecycleOwner) {
            changeLengthUnitResult.value = true
        }
        Database(context).setUserLengthUnit(unit)
    }

    //-----------------------------------------------Check Access------------------------------------

    fun checkAccess(activity: AppCompatActivity, key: String): Boolean {
        // Persian users get every feature without a permission check and never see the SeePlans
        // dialog.
        if (Tools().isPersian(activity)) {
            return true
        }
        var is_access = false
        // Access is granted as soon as any feature with this static_name has is_include equal to
        // 1. A key missing from the list, or present only with other values, denies access.
        for (feature in Global(activity).permissions()) {
            Log.d("control", "key= $key --- ${feature.static_name}, ${feature.is_include}")
            if (feature.static_name == key && feature.is_include == 1) {
                is_access = true
                break
            }
        }
        if (!is_access) {
            // A denial also shows the plans dialog, so callers only need to act on the returned
            // flag.
            SeePlans().show(activity.supportFragmentManager, "SeePlans")
        }
        return is_access
    }

    //---------------------------------Auto Weight Converter------------------------------------------

    @SuppressLint("SetTextI18n")
    fun autoWeightConverter(context: Context, value_: String?, unit: String?): String {
        // Converts a weight typed in unit to the user's stored weight unit. Blank input, or a unit
        // that already matches, returns the text unchanged; a null unit is taken as "kg".
        val value = value_ ?: ""
        var convertValueStr = value
        if (value.isNotBlank()) {
            var unitF = unit ?: "kg"
            // This read is outside the try, so a null user or null data throws here instead of
            // falling back.
            if (unitF != Database(context).getUser()?.data!!.weight_units) {
                try {
                    // kg to the user's unit multiplies by 2.20462, e.g. "10" becomes 22.0462,
                    // shown as "22.05". Any other unit multiplies by 0.453592, e.g. "10" gives
                    // "4.54". Digits turn Persian for "fa" users.
                    convertValueStr = if (unitF == "kg") {
                        Tools().autoPersian(context, String.format("%.2f", (Tools().autoEnglish(
                            removeComma(value)).toFloat() * 2.20462).toFloat()))
                    } else {
                        Tools().autoPersian(context, String.format("%.2f", (Tools().autoEnglish(removeComma(value)).toFloat() * .453592).toFloat()))
                    }
                } catch (e: Exception) {
                    // Text that still fails to parse after cleaning, such as "1,234.5", which
                    // becomes "1.234.5", is returned as entered, unconverted.
                    convertValueStr = value
                }
            }
        }
        return convertValueStr
    }

    // Keeps digits and turns every other character into a decimal point
    private fun removeComma(text: String): String {
        // Persian digits are first mapped to ASCII so the digit test below sees them.
        var stringText = autoEnglish(text)
        var newText = ""
        for (str in stringText.indices) {
            // Each character is checked one at a time. Digits are kept and anything else appends
            // ".", so "12,5" becomes "12.5" and "7 kg" becomes "7...".
            newText = if (stringText.substring(str, str + 1) == "0" || stringText.substring(str, str + 1) == "1" || stringText.substring(str, str + 1) == "2" || stringText.substring(str, str + 1) == "3" || stringText.substring(str, str + 1) == "4" || stringText.substring(str, str + 1) == "5" || stringText.substring(str, str + 1) == "6" || stringText.substring(str, str + 1) == "7" || stringText.substring(str, str + 1) == "8" || stringText.substring(str, str + 1) == "9") {
                newText + stringText.substring(str, str + 1)
            } else {
                "$newText."
            }
        }
        return newText
    }

    //---------------------------------------Get Equipment Image------------------------------------

    fun getEquipmentImage(id: Int): Int {
        // Maps equipment ids 2 through 111 to the drawables eq2 to eq111, one for one.
        when(id) {
            2  -> return R.drawable.eq2
            3  -> return R.drawable.eq3
            4  -> return R.drawable.eq4
            5  -> return R.drawable.eq5
            6  -> return R.drawable.eq6
            7  -> return R.drawable.eq7
            8  -> return R.drawable.eq8
            9  -> return R.drawable.eq9
            10 -> return R.drawable.eq10
            11 -> return R.drawable.eq11
            12 -> return R.drawable.eq12
            13 -> return R.drawable.eq13
            14 -> return R.drawable.eq14
            15 -> return R.drawable.eq15
            16 -> return R.drawable.eq16
            17 -> return R.drawable.eq17
            18 -> return R.drawable.eq18
            19 -> return R.drawable.eq19
            20 -> return R.drawable.eq20
            21 -> return R.drawable.eq21
            22 -> return R.drawable.eq22
            23 -> return R.drawable.eq23
            24 -> return R.drawable.eq24
            25 -> return R.drawable.eq25
            26 -> return R.drawable.eq26
            27 -> return R.drawable.eq27
            28 -> return R.drawable.eq28
            29 -> return R.drawable.eq29
            30 -> return R.drawable.eq30
            31 -> return R.drawable.eq31
            32 -> return R.drawable.eq32
            33 -> return R.drawable.eq33
            34 -> return R.drawable.eq34
            35 -> return R.drawable.eq35
            36 -> return R.drawable.eq36
            37 -> return R.drawable.eq37
            38 -> return R.drawable.eq38
            39 -> return R.drawable.eq39
            40 -> return R.drawable.eq40
            41 -> return R.drawable.eq41
            42 -> return R.drawable.eq42
            43 -> return R.drawable.eq43
            44 -> return R.drawable.eq44
            45 -> return R.drawable.eq45
            46 -> return R.drawable.eq46
            47 -> return R.drawable.eq47
            48 -> return R.drawable.eq48
            49 -> return R.drawable.eq49
            50 -> return R.drawable.eq50
            51 -> return R.drawable.eq51
            52 -> return R.drawable.eq52
            53 -> return R.drawable.eq53
            54 -> return R.drawable.eq54
            55 -> return R.drawable.eq55
            56 -> return R.drawable.eq56
            57 -> return R.drawable.eq57
            58 -> return R.drawable.eq58
            59 -> return R.drawable.eq59
            60 -> return R.drawable.eq60
            61 -> return R.drawable.eq61
            62 -> return R.drawable.eq62
            63 -> return R.drawable.eq63
            64 -> return R.drawable.eq64
            65 -> return R.drawable.eq65
            66 -> return R.drawable.eq66
            67 -> return R.drawable.eq67
            68 -> return R.drawable.eq68
            69 -> return R.drawable.eq69
            70 -> return R.drawable.eq70
            71 -> return R.drawable.eq71
            72 -> return R.drawable.eq72
            73 -> return R.drawable.eq73
            74 -> return R.drawable.eq74
            75 -> return R.drawable.eq75
            76 -> return R.drawable.eq76
            77 -> return R.drawable.eq77
            78 -> return R.drawable.eq78
            79 -> return R.drawable.eq79
            80 -> return R.drawable.eq80
            81 -> return R.drawable.eq81
            82 -> return R.drawable.eq82
            83 -> return R.drawable.eq83
            84 -> return R.drawable.eq84
            85 -> return R.drawable.eq85
            86 -> return R.drawable.eq86
            87 -> return R.drawable.eq87
            88 -> return R.drawable.eq88
            89 -> return R.drawable.eq89
            90 -> return R.drawable.eq90
            91 -> return R.drawable.eq91
            92 -> return R.drawable.eq92
            93 -> return R.drawable.eq93
            94 -> return R.drawable.eq94
            95 -> return R.drawable.eq95
            96 -> return R.drawable.eq96
            97 -> return R.drawable.eq97
            98 -> return R.drawable.eq98
            99 -> return R.drawable.eq99
            100 -> return R.drawable.eq100
            101 -> return R.drawable.eq101
            102 -> return R.drawable.eq102
            103 -> return R.drawable.eq103
            104 -> return R.drawable.eq104
            105 -> return R.drawable.eq105
            106 -> return R.drawable.eq106
            107 -> return R.drawable.eq107
            108 -> return R.drawable.eq108
            109 -> return R.drawable.eq109
            110 -> return R.drawable.eq110
            111 -> return R.drawable.eq111
        }
        // Any id outside 2–111, including 0, 1 and negatives, falls back to the eq111 drawable.
        return R.drawable.eq111
    }

    fun removePersian(editText: EditText) {
    }

}
