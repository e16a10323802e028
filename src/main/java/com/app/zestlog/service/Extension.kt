/*
 * Shared top-level helpers for locale, window styling, views, threads, dates, digits, dialogs and
 * request payloads. The language stored under "language" in the "user" preferences drives several
 * of them: isPersian gates locale updates, layout direction, digit conversion, date conversion
 * through Roozh and access checks. Most view and image helpers run inside tryTask, so a bad
 * resource id or load failure leaves the view unchanged instead of throwing. Many extensions have
 * a @JvmName twin that takes the receiver as its first argument, so Java can call them without the
 * receiver syntax.
 */
package com.app.zestlog.service

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.app.zestlog.R
import com.app.zestlog.databinding.LayoutLoadingBinding
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.model.TrainingSection
import com.app.zestlog.ui.popup.AlertDialog
import com.app.zestlog.ui.popup.SeePlans
import com.bumptech.glide.Glide

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Language
 */
fun Context.language(): String =
    getSharedPreferences("user", Context.MODE_PRIVATE).getString("language", "") ?: ""
@JvmName("languageOf") fun language(context: Context): String = context.language()

/**
 * commit writes synchronously and returns whether the write reached storage, so callers get a
 * success flag.
 */
fun Context.language(value: String): Boolean =
    getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("language", value).commit()
@JvmName("languageSetOf") fun language(context: Context, value: String): Boolean = context.language(value)

/**
 * Only an exact stored "fa" counts; an unset language or any other code gives false.
 */
fun Context.isPersian(): Boolean = language() == "fa"
@JvmName("isPersianOf") fun isPersian(context: Context): Boolean = context.isPersian()

/**
 * Applies the stored language to this activity's resources and restarts it, then sets the window's
 * layout direction to match.
 */
fun Activity.setLocal() {
    val persian = isPersian()
    val localize = language()

    // The restart happens only while the configured locale's text differs from the stored code,
    // which stops a repeat restart once the two match. On API level 34 the locale update and
    // restart are skipped and only the direction is applied.
    if (resources.configuration.locale.toString() != localize && Build.VERSION.SDK_INT != Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        val myLocale = Locale(localize)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
        refreshWithoutAnimation()
    }

    // viewDirection only sets the root's direct children; deeper views keep their own setting,
    // which by default inherits from their parent.
    window.decorView.rootView.viewDirection(persian)
    if (persian) {
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
    } else {
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
    }
}

/**
 * Restarts the activity with its own intent. The zero transitions are set both before finish and
 * before startActivity, so neither the exit nor the entry animates. The no-animation flag stays on
 * the reused intent.
 */
fun Activity.refreshWithoutAnimation() {
    overridePendingTransition(0, 0)
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    finish()

    overridePendingTransition(0, 0)
    startActivity(intent)
}

fun View.viewDirection(rtl: Boolean) {
    // A view that is not a ViewGroup is left unchanged.
    val vg = this as? ViewGroup ?: return
    for (i in 0 until vg.childCount) {
        if (rtl) {
            ViewCompat.setLayoutDirection(vg.getChildAt(i), ViewCompat.LAYOUT_DIRECTION_RTL)
        } else {
            ViewCompat.setLayoutDirection(vg.getChildAt(i), ViewCompat.LAYOUT_DIRECTION_LTR)
        }
    }
}

fun Context.version(): String {
    val pInfo = packageManager.getPackageInfo(packageName, 0)
    // Falls back to "1.0" when the package has no version name.
    return pInfo.versionName ?: "1.0"
}

fun Context.getStringOfEnglishLocal(id: Int): String {
    // Works on a copy of the configuration, so this context's own resources keep their locale; the
    // string is read from a separate configuration context.
    val configuration = android.content.res.Configuration(resources.configuration)
    configuration.setLocale(Locale(""))
    val localizedContext = createConfigurationContext(configuration)
    return localizedContext.resources.getString(id)
}
@JvmName("getStringOfEnglishLocalOf") fun getStringOfEnglishLocal(context: Context, id: Int): String = context.getStringOfEnglishLocal(id)

/**
 * Android
 */
fun Activity.transparentStatusBar() {

    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.statusBarColor = Color.TRANSPARENT
    // setFlags with the same value and mask turns the translucent navigation flag on without
    // touching other window flags.
    window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
}

fun Activity.whiteStatusBar() {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = ContextCompat.getColor(this, R.color.backgroundWhite)
    // Assigning systemUiVisibility replaces all its flags; the light status bar flag gives dark
    // status icons on the white bar.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.navigationBarColor = ContextCompat.getColor(this, R.color.backgroundWhite)
}

fun Activity.themeStatusBar() {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = ContextCompat.getColor(this, R.color.themeDark)
    // Zero clears every system UI flag, including the light status bar flag set by whiteStatusBar.
    window.decorView.systemUiVisibility = 0
    window.navigationBarColor = ContextCompat.getColor(this, R.color.themeDark)
}

fun roundUpFloat(string:String): String{
    try {
        val splitMain = string.split(".")
        val number = splitMain[0]
        // The fraction is read as hundredths, so "3.8" and "3.80" both give 80, which rounds to
        // "4.0". Input without a point fails the index and is returned as is.
        val round = splitMain[1].padEnd(2, '0').take(2).toInt()

        // Rounds to the nearest half: "3.26" gives 26 and "3.5", "3.25" gives "3.0", "3.76" gives
        // "4.0". Digits past the second are dropped, so "3.259" reads as 25. A whole part that is
        // not an integer fails toInt and the input is returned.
        if (round in 0..25) return "$number.0"
        else if (round in 26..75) return "$number.5"
        else return "${number.toInt() + 1}.0"
    }
    catch (e: Exception){ return string }
}

// Compares the number of days in the range with the days left until the week's start for the current locale
fun Context.gotoNextWeekOrNot(startDate: Date, endDate: Date): Boolean {
    // Days in the range, counting both ends; integer division drops partial days, so Monday 00:00
    // to Wednesday 00:00 gives 2 + 1 = 3.
    val diff = ((endDate.time - startDate.time) / (1000 * 60 * 60 * 24) + 1)

    // In Persian mode each threshold is the count of days from today through Friday, inclusive. On
    // a Tuesday a range of 3 days returns false and 4 or more returns true. Friday uses the else
    // branch, where only a diff below 1 (end before start) returns false.
    if (Tools().isPersian(this)) {
        when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> if (diff < 6) return false
            Calendar.MONDAY -> if (diff < 5) return false
            Calendar.TUESDAY -> if (diff < 4) return false
            Calendar.WEDNESDAY -> if (diff < 3) return false
            Calendar.THURSDAY -> if (diff < 2) return false
            Calendar.SATURDAY -> if (diff < 7) return false
            else -> if (diff < 1) return false
        }
    }
    else{
        // Here the thresholds count days from today through Sunday, inclusive: Monday needs 7 and
        // Saturday 2. Sunday falls to the else branch.
        when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> if (diff < 7) return false
            Calendar.TUESDAY -> if (diff < 6) return false
            Calendar.WEDNESDAY -> if (diff < 5) return false
            Calendar.THURSDAY -> if (diff < 4) return false
            Calendar.FRIDAY -> if (diff < 3) return false
            Calendar.SATURDAY -> if (diff < 2) return false
            else -> if (diff < 1) return false
        }
    }
    return true
}


/**
 * Context
 */
fun Context.copy(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The label is the clip's description; only the text is the copied content.
    val clip: ClipData = ClipData.newPlainText("Trainbook", text)
    clipboard.setPrimaryClip(clip)
}

/**
 * The same text is used as subject, body and chooser title. Any failure to start the chooser is
 * swallowed.
 */
fun Context.share(text: String) {
    try {
        val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, text)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        val shareIntent = Intent.createChooser(sendIntent, text)
        startActivity(shareIntent)
    } catch (e: Exception) {
    }
}

/**
 * Reads "yyyy-MM-dd HH:mm:ss" as GMT, with no summer-time offset, and returns epoch seconds. For
 * example "1970-01-01 00:01:00" gives 60. Unparsable input gives 0.
 */
fun ukTimeToSeconds(dateTimeString: String): Long {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK)
    sdf.timeZone = TimeZone.getTimeZone("GMT")

    try {
        val date: Date? = sdf.parse(dateTimeString)
        return date?.time?.div(1000) ?: 0L
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return 0L
}


fun currentUkTimeSeconds(): Long {
    // Formats the current instant in GMT and parses it back, which yields the current epoch second
    // with milliseconds dropped. Each call also writes the formatted time to the error log.
    val calendarUk = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK)
    sdf.timeZone = TimeZone.getTimeZone("GMT")
    Log.e("", "now -> ${sdf.format(calendarUk.time)}")

    val ukTime = sdf.format(calendarUk.time)
    return ukTimeToSeconds(ukTime)
}

/**
 * View
 */
fun View.visible(): View = this.apply { this.visibility = View.VISIBLE }
/**
 * The visibility helpers return the same view, so calls can be chained.
 */
fun View.gone(): View = this.apply { this.visibility = View.GONE }
@JvmName("visibleOf") fun visible(view: View): View = view.visible()
@JvmName("goneOf") fun gone(view: View): View = view.gone()
fun View.invisible(): View = this.apply { this.visibility = View.INVISIBLE }

fun Context.countryCode(): String {
    val phoneNumberUtil: TelephonyManager =
        getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // The SIM country is uppercased; with no SIM country the empty result falls back to "US".
    return phoneNumberUtil.simCountryIso.uppercase(Locale.ROOT).ifEmpty { "US" }
}
@JvmName("countryCodeOf") fun countryCode(context: Context): String = context.countryCode()

fun View.applyRTL(): View {
    // Unlike viewDirection, this sets only this view, not its children.
    layoutDirection = View.LAYOUT_DIRECTION_RTL
    return this
}

fun View.applyLTR(): View {
    layoutDirection = View.LAYOUT_DIRECTION_LTR
    return this
}
@JvmName("applyLTROf") fun applyLTR(view: View): View = view.applyLTR()

/**
 * Thread
 */

fun uiThread(fn: () -> Unit) {
    // Posting means fn runs on a later main-loop turn, even when called from the main thread. Each
    // call creates a new Handler.
    Handler(Looper.getMainLooper()).post(fn)
}

fun async(fn: () -> Unit) {
    // Each call starts a new scope that is not tied to any lifecycle and returns no Job, so the
    // work cannot be cancelled from here. Exceptions thrown by fn are not caught.
    CoroutineScope(Dispatchers.IO).launch { fn() }
}

fun delay(delay: Long, fn: () -> Unit) {
    // Runs fn on the main thread after the given number of milliseconds.
    Handler(Looper.getMainLooper()).postDelayed(fn, delay)
}

fun tryTask(fn: () -> Unit) {
    // Only Exception subclasses are swallowed, with no logging; Errors still propagate.
    try {
        fn()
    } catch (e: Exception) {
    }
}

/**
 * Image
 */
fun ImageView.loadImage(drawable: Int) {
    tryTask { this.setImageDrawable(ContextCompat.getDrawable(context, drawable)) }
}
fun ImageView.loadImage(url: String) {
    // Glide loads asynchronously, so tryTask only covers failures raised while the request is
    // being started.
    tryTask { Glide.with(context).load(url).into(this) }
}
@JvmName("loadImageOf") fun loadImage(view: ImageView, drawable: Int): Unit = view.loadImage(drawable)
/**
 * A null url is mapped to an empty string before the Glide load.
 */
@JvmName("loadImageUrlOf") fun loadImage(view: ImageView, url: String?): Unit = view.loadImage(url ?: "")
fun ImageView.imageTint(color: Int) {
    // color is a color resource id resolved into a ColorStateList, not a packed color value.
    tryTask { imageTintList = ContextCompat.getColorStateList(context, color) }
}

/**
 * View
 */
fun View.background(drawable: Int) {
    tryTask { background = ContextCompat.getDrawable(context, drawable) }
}
fun View.backgroundColor(color: Int) {
    tryTask { setBackgroundColor(ContextCompat.getColor(context, color)) }
}
fun View.backgroundTint(color: Int) {
    tryTask { backgroundTintList =  ContextCompat.getColorStateList(context, color) }
}
@JvmName("backgroundTintOf") fun backgroundTint(view: View, color: Int): Unit = view.backgroundTint(color)
/**
 * An extension never replaces a member with the same signature, so view.animate() with no argument
 * still calls View's own method; this one takes an animation resource id.
 */
fun View.animate(animation: Int) {
    tryTask { startAnimation(AnimationUtils.loadAnimation(context, animation)) }
}
@JvmName("animateOf") fun animate(view: View, animation: Int): Unit = view.animate(animation)

/**
 * TextView
 */
fun TextView.textColor(color: Int) {
    tryTask { setTextColor(ContextCompat.getColor(context, color)) }
}
@JvmName("textColorOf") fun textColor(view: TextView, color: Int): Unit = view.textColor(color)

fun ImageView.toBase64(): String {
    // The drawing cache is switched on and stays on after return. The PNG quality value is ignored
    // because PNG is lossless, and Base64.DEFAULT inserts line breaks into the output.
    isDrawingCacheEnabled = true
    val bitmap = Bitmap.createBitmap(drawingCache)
    val byteArrayOutputStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
    val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}

fun onLoading(loadingBinding: LayoutLoadingBinding) {
    tryTask {
        // An empty click listener makes the overlay clickable, so taps inside it are consumed
        // instead of reaching the views beneath.
        loadingBinding.root.setOnClickListener { }
        loadingBinding.root.visible()
    }
}

fun offLoading(loadingBinding: LayoutLoadingBinding) {
    tryTask {
        loadingBinding.root.gone()
    }
}
/**
 * The JvmName is needed because this extension compiles to the same JVM signature as
 * onLoading(LayoutLoadingBinding).
 */
@JvmName("onLoadingExt") fun LayoutLoadingBinding.onLoading(): Unit = onLoading(this)
@JvmName("offLoadingExt") fun LayoutLoadingBinding.offLoading(): Unit = offLoading(this)

/**
 * String
 */
fun String.isEmail(): Boolean {
    val regex = "\\b[\\w.%-]+@[-.\\w]+\\.[A-Za-z]{2,4}\\b"
    val p = Pattern.compile(regex)
    val m = p.matcher(this)
    return m.find()
}
@JvmName("isEmailOf") fun isEmail(text: String): Boolean = text.isEmail()

/**
 * Today date
 */
fun todayDate(): String {
    // Formats today's date as day/month/year in the device locale and passes the text through
    // Tools().autoEnglish.
    return Tools().autoEnglish(
        SimpleDateFormat(
            "dd/MM/yyyy",
            Locale.getDefault()
        ).format(Calendar.getInstance().time)
    )
}

/**
 * Expects day/month/year text and passes year, month and day to Roozh. Text without any ASCII
 * digit is returned unchanged. A null date in Persian mode fails the !! and, like any other
 * exception, gives "". Every branch returns a non-null string.
 */
fun Context.dateToPersian(date: String?): String? {
    return try {
        if (isPersian()) {
            val roozh = Roozh()
            val split = date!!.split("/")

            if (date.any { it in '0'..'9' }) {
                roozh.GregorianToPersian(split[2].toInt(), split[1].toInt(), split[0].toInt())
                Tools().autoPersian(this, roozh.toString().replace("-", "/"))
            } else date
        } else date ?: ""
    } catch (e: Exception) {
        ""
    }
}
@JvmName("dateToPersianOf") fun dateToPersian(context: Context, date: String?): String = context.dateToPersian(date) ?: ""

/**
 * Text containing an ASCII digit is treated as already Gregorian and returned unchanged. Otherwise
 * the parts are read as year, month and day, and the three parts of Roozh's output are joined in
 * reverse order. Any failure gives "".
 */
fun Context.dateToEnglish(date: String?): String? {
    try {
        return if (isPersian()) {
            val roozh = Roozh()
            val split = date!!.split("/")

            if (date.any { it in '0'..'9' }) date
            else {
                roozh.PersianToGregorian(split[0].toInt(), split[1].toInt(), split[2].toInt())
                val replace = roozh.toString().replace("-", "/").split("/")
                "${replace[2]}/${replace[1]}/${replace[0]}"
            }
        } else date ?: ""
    } catch (e: Exception) {
        return ""
    }
}
@JvmName("dateToEnglishOf") fun dateToEnglish(context: Context, date: String?): String = context.dateToEnglish(date) ?: ""

/** Days of month 12 of a Persian year: 30 when its day 30 falls before day 1 of the next year. */
fun esfandLength(year: Int): Int {
    val day30 = Roozh().apply { PersianToGregorian(year, 12, 30) }.toString()
    val nextYearStart = Roozh().apply { PersianToGregorian(year + 1, 1, 1) }.toString()
    // The two Gregorian results are compared by their text.
    return if (day30 == nextYearStart) 29 else 30
}

fun Context.autoPersian(input: String): String {
    return if (isPersian()) {
        // Replaces ASCII digits with Persian digits only when the stored language is Persian;
        // otherwise the input is returned unchanged.
        input.replace("0", "۰")
            .replace("1", "۱")
            .replace("2", "۲")
            .replace("3", "۳")
            .replace("4", "۴")
            .replace("5", "۵")
            .replace("6", "۶")
            .replace("7", "۷")
            .replace("8", "۸")
            .replace("9", "۹")
    } else {
        input
    }
}
@JvmName("autoPersianOf") fun autoPersian(context: Context, input: String): String = context.autoPersian(input)

fun autoEnglish(input: String): String {
    // Converts Persian digits back to ASCII whatever the stored language.
    return input.replace("۰", "0")
        .replace("۱", "1")
        .replace("۲", "2")
        .replace("۳", "3")
        .replace("۴", "4")
        .replace("۵", "5")
        .replace("۶", "6")
        .replace("۷", "7")
        .replace("۸", "8")
        .replace("۹", "9")
}
@JvmName("autoEnglishExt") fun String.autoEnglish(): String = autoEnglish(this)

fun Context.toast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    // A null message shows the app's generic error string instead.
    Toast.makeText(this, message ?: getString(R.string.error), duration).show()
}

fun Context.alertDialog(
    message: String?,
    description: String = "",
    buttonText: String? = null,
    isGravityStart: Boolean = false,
    gr: GR<Boolean>? = null
) {
    // The dialog's Boolean callback value is forwarded only when gr is non-null. The cast throws
    // if the unwrapped activity is not an AppCompatActivity.
    AlertDialog(message ?: "", description, buttonText, isGravityStart) { given ->
        gr?.result(given)
    }.show((unwrap() as AppCompatActivity).supportFragmentManager, "AlertDialog")
}
@JvmName("alertDialogOf") fun alertDialog(context: Context, message: String?, description: String = "", buttonText: String? = null, isGravityStart: Boolean = false, gr: GR<Boolean>? = null): Unit =
    context.alertDialog(message, description, buttonText, isGravityStart, gr)

/**
 * Follows baseContext links until it reaches an Activity. If the chain ends at a context that is
 * neither an Activity nor a wrapper, such as an application context, the final cast throws.
 */
fun Context.unwrap(): Activity {
    var context = this
    while (context !is Activity && context is ContextWrapper) {
        context = context.baseContext
    }
    return context as Activity
}
@JvmName("unwrapOf") fun unwrap(context: Context): Activity = context.unwrap()

fun rotateView(list: List<View>, degree: Int) {
    // Sets an absolute rotation in degrees on each view; it does not add to the current angle.
    list.forEach { view -> view.rotation = degree.toFloat() }
}
/**
 * The JvmName avoids a JVM signature clash with rotateView(List, Int).
 */
@JvmName("rotateViewExt") fun List<View>.rotateView(degree: Int): Unit = rotateView(this, degree)

fun Context.isConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
    val mobInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
    // Only Wi-Fi and mobile networks are checked, so other transports such as Ethernet give false.
    return (wifiInfo != null && wifiInfo.isConnected) || (mobInfo != null && mobInfo.isConnected)
}
@JvmName("isConnectedOf") fun isConnected(context: Context): Boolean = context.isConnected()

/**
 * Persian-language users pass without a check. For others the key is granted when any permission
 * entry has that static_name with is_include 1; the loop stops at the first such entry. With no
 * match, the plans dialog is shown and false is returned.
 */
fun Context.checkAccess(key: String): Boolean {
    if (!isPersian()){
        var p = false
        for (feature in Global(this).permissions()) {
            Log.d("control", "key= $key --- ${feature.static_name}, ${feature.is_include}")
            if (feature.static_name == key && feature.is_include == 1) {p = true; break}
        }

        if (!p) {SeePlans().show((unwrap() as AppCompatActivity).supportFragmentManager, "SeePlans")}
        return p
    }
    else return true
}
@JvmName("checkAccessOf") fun checkAccess(context: Context, key: String): Boolean = context.checkAccess(key)

fun Activity.openBrowser(url: String){
    try {
        val uri = Uri.parse(url)
        val intentBuilder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
        intentBuilder.setToolbarColor(ContextCompat.getColor(this, R.color.themeDark))
        intentBuilder.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.white))
        val customTabsIntent: CustomTabsIntent = intentBuilder.build()
        customTabsIntent.launchUrl(this, uri)
    } catch (e: Exception) {
        // On any failure to open a custom tab, a fixed site is opened in its place, not the
        // requested url. This fallback start is not wrapped in a try.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://trainbook.example")))
    }
}
@JvmName("openBrowserOf") fun openBrowser(activity: Activity, url: String): Unit = activity.openBrowser(url)

fun Context.sendEmail() {
    // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email. A failure to
    // start it is swallowed.
    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:support@trainbook.example")
        putExtra(Intent.EXTRA_EMAIL, "support@trainbook.example")
        putExtra(Intent.EXTRA_SUBJECT, "")
        putExtra(Intent.EXTRA_TEXT, "")
    }
    try {
        startActivity(Intent.createChooser(emailIntent, "Send mail..."))
    } catch (e: Exception) {
    }
}

fun EditText.autoPersianEditText() {
    tryTask {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The watcher removes itself before setText, so its own edit does not call
                // onTextChanged again. It then re-attaches and moves the cursor to the end.
                // setText runs on every change, even when autoPersian returns the text unchanged.
                this@autoPersianEditText.removeTextChangedListener(this)
                this@autoPersianEditText.setText(this@autoPersianEditText.context.autoPersian(this@autoPersianEditText.text.toString()))
                this@autoPersianEditText.addTextChangedListener(this)
                this@autoPersianEditText.setSelection(this@autoPersianEditText.length())
            }
        })
    }
}
@JvmName("autoPersianEditTextOf") fun autoPersianEditText(editText: EditText): Unit = editText.autoPersianEditText()

/**
 * Builds {"data":[{exercise_id,row_number}]}. Section 2 adds a second entry from exercise_id2 and
 * row_number2 when image2 is set. Any other section id, such as 5, returns an empty object with no
 * "data" key.
 */
fun exerciseInfoData(planSectionId: Int, trainingSection: TrainingSection) : JSONObject {
    val obj = JSONObject()
    val array = JSONArray()

    when(planSectionId){
        1, 3, 4 -> {
            val payload = JSONObject()
            payload.put("exercise_id", trainingSection.exercise_id)
            payload.put("row_number", trainingSection.row_number)
            array.put(payload)
            obj.put("data", array)
        }
        2 -> {
            if (trainingSection.image2 == null){
                val payload = JSONObject()
                payload.put("exercise_id", trainingSection.exercise_id)
                payload.put("row_number", trainingSection.row_number)
                array.put(payload)
                obj.put("data", array)
            }
            else{
                val payload1 = JSONObject()
                val payload2 = JSONObject()

                payload1.put("exercise_id", trainingSection.exercise_id)
                payload1.put("row_number", trainingSection.row_number)

                payload2.put("exercise_id", trainingSection.exercise_id2)
                payload2.put("row_number", trainingSection.row_number2)

                array.put(payload1)
                array.put(payload2)

                obj.put("data", array)
            }
        }
    }

    return obj
}

fun Context.autoWeightConverter(value: String?, unit: String?): String {
    if (value.isNullOrBlank()) return value ?: ""
    // A null unit counts as "kg". The user lookup sits outside the try, so a missing user or user
    // data throws to the caller.
    if ((unit ?: "kg") != Database(this).getUser()?.data!!.weight_units){
        try{
            // From kg the value is multiplied by 2.20462, otherwise by 0.453592. The result is
            // formatted to two decimals and given Persian digits when the language is Persian, so
            // "10" kg becomes "22.05". A value that fails to parse is returned as given.
            if ((unit ?: "kg") == "kg") return autoPersian("%.2f".format((Tools().autoEnglish(value.removeComma()).toFloat() * 2.20462).toFloat()))
            else return autoPersian("%.2f".format((autoEnglish(value.removeComma()).toFloat() * 0.453592).toFloat()))
        }
        catch (e: Exception){return value}
    }
    return value
}

// Keeps the digits and turns every other character into a decimal point
fun String.removeComma(): String {
    // Persian digits are converted first, so they are kept as digits. For example "1,5" becomes
    // "1.5", while "1,250" becomes "1.250", which toFloat reads as 1.25.
    var inputText = autoEnglish(this)
    var result = ""
    for (char in inputText){
        if (char in '0'..'9') result += autoEnglish(char.toString())
        else result += "."
    }

    return result
}
