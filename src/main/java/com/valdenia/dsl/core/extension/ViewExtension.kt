/*
 * Extension helpers for Android views and text fields. They switch visibility instantly or with a
 * fade, toggle enabled state, and read or check EditText contents, marking an empty field with an
 * error background. They also attach masking and decimal watchers, wrap click, text and focus
 * listeners, turn substrings of a TextView into clickable spans, and open URLs in a Chrome Custom
 * Tab when Chrome offers the service, otherwise with a plain view intent. Nothing is shared
 * between calls except the listeners left on each view.
 */
package com.valdenia.dsl.core.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.ActivityOptions
import android.app.ct1
import android.app.es1
import android.app.mn
import android.app.qs1
import android.app.t3
import android.app.u3
import android.app.x6
import android.app.zs1
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.Intent.FLAG_ACTIVITY_NO_HISTORY
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.floor
import th.or.studentloan.app.R
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Package the Custom Tabs service query is limited to, so the tab path is only taken when this
 * browser can serve it.
 */
private const val CHROME_PACKAGE = "com.android.chrome"

//region :: View Extension
val <T : mn> T.context: Context
    get() = this.a().context

inline fun mn.toVisible() {
    a().visibility = View.VISIBLE
}

/**
 * Multiplies by the system display density and truncates toward zero, for example 16.px at density
 * 2.75 gives 44, and 3.px at density 1.5 gives 4 rather than 5.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

inline fun mn.toGone() {
    a().visibility = View.GONE
}

inline fun View.toGone() {
    visibility = View.GONE
}

inline fun View.toVisible() {
    visibility = View.VISIBLE
}

inline fun View.toInvisible() {
    visibility = View.INVISIBLE
}


inline fun View.toAnimateVisible() {
    // The animator reads its start alpha when alpha() is called, so a hidden view is made fully
    // transparent first and the fade runs from 0 to 1.
    if (visibility != View.VISIBLE) alpha = 0f
    // Visibility is set in onAnimationStart, so the view stays hidden until the fade begins;
    // translationY is reset to 0 so an offset left by another animation slides back.
    this.animate()
        .translationY(0f)
        .alpha(1f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                this@toAnimateVisible.visibility = View.VISIBLE
            }
        })
}

inline fun View.toAnimateGone() {
    // GONE is set only when the fade ends, so the view keeps its space in the layout and stays
    // visible while it fades out.
    this.animate()
        .translationY(0f)
        .alpha(0f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                this@toAnimateGone.visibility = View.GONE
            }
        })
}

inline fun mn.toVisibleOrGone(isVisible: Boolean) {
    if (isVisible) {
        toVisible()
    } else {
        toGone()
    }
}

inline fun View.toVisibleOrGone(isVisible: Boolean) {
    if (isVisible) {
        toVisible()
    } else {
        toGone()
    }
}

inline fun View.toEnableOrDisable(isEnableView: Boolean) {
    isEnabled = isEnableView
}

inline fun View.toEnable() {
    isEnabled = true
}

inline fun View.toDisable() {
    isEnabled = false
}


inline fun EditText.toError() {
    setBackgroundResource(R.drawable.stroke_error)
}

inline fun EditText.toNormal() {
    setBackgroundResource(R.drawable.selector_stroke)
}

/**
 * Also repaints the field: error background when empty, normal one otherwise. Whitespace counts as
 * content, so "  " returns false and clears the error.
 */
inline fun EditText.isEmpty(): Boolean {
    if (toText().isEmpty()) toError() else toNormal()
    return if (toText().isEmpty()) true else false
}

inline fun EditText.toText(): String {
    return this.text.toString()
}

/**
 * Returns default only for a zero-length field, so a field holding just spaces returns those
 * spaces.
 */
inline fun EditText.toText(default: String): String {
    return if (this.text.toString().isEmpty()) default else this.text.toString()
}

/**
 * Gives null instead of "" so callers can use ?: or skip optional fields.
 */
inline fun EditText.toValue(): String? {
    return if (this.text.toString().isEmpty()) null else this.text.toString()
}

/**
 * An empty field counts as zero without calling qs1.V; otherwise the result of qs1.V is parsed as
 * a Double and compared with 0.
 */
inline fun EditText.isZero(): Boolean {
    return (text.toString().isEmpty()) ||
            (qs1.V(text.toString()).toDouble() == 0.00)
}

/**
 * Each call adds another ct1 watcher and never removes earlier ones, so every mask helper without
 * a ct1 parameter should be applied once per field.
 */
inline fun EditText.toTelNo() {
    addTextChangedListener(ct1(this, "##-###-####"))
}

inline fun EditText.toMobileNo() {
    addTextChangedListener(ct1(this, "###-###-####"))
}

inline fun EditText.toBankAcctNo() {
    addTextChangedListener(ct1(this, "###-#-#####-#"))
}

inline fun EditText.toCitizenId() {
    addTextChangedListener(ct1(this, "#-####-#####-##-#"))
}

/**
 * Removes the watcher passed in before adding the new one; keep the returned ct1 and pass it back
 * on the next call so switching between this mask and toPinkCardId leaves one watcher on the
 * field.
 */
inline fun EditText.toCitizenId2(ct: ct1?): ct1 {
    if (ct != null) removeTextChangedListener(ct)
    val watcher = ct1(this, "#-####-#####-##-#")
    addTextChangedListener(watcher)
    return watcher
}

inline fun EditText.toPinkCardId(ct: ct1?): ct1 {
    if (ct != null) removeTextChangedListener(ct)
    val watcher = ct1(this, "##-####-######-#")
    addTextChangedListener(watcher)
    return watcher
}

inline fun EditText.toLaserCode() {
    addTextChangedListener(ct1(this, "###-#######-####"))
}

inline fun EditText.toGPA() {
    addTextChangedListener(ct1(this, "#.##"))
}

/**
 * The fixed 7 goes in the same zs1 position that toDecimalFormatWithMaxLength fills with its
 * maxLength argument.
 */
inline fun EditText.toDecimalFormat(format: String = "#,###,##0.00", digits: Int = 2) {
    addTextChangedListener(
        zs1(
            this, format, digits, 7
        )
    )
}

inline fun EditText.toDecimalFormatWithMaxLength(
    format: String = "#,###,##0.00",
    digits: Int = 2, maxLength: Int = 3
) {
    addTextChangedListener(
        zs1(
            this, format, digits, maxLength
        )
    )
}

inline fun EditText.toDecimalInput(format: String = "#,###,##0.00", digits: Int = 2) {
    addTextChangedListener(
        zs1(
            this, format, digits, 7
        )
    )

    // This replaces any focus listener already set, and a later onFocusChange call replaces this
    // one.
    onFocusChange { hasFocus ->
        val value = qs1.b(this.toText())
        if (!hasFocus) {
            // A zero value is cleared on blur, so the field shows empty rather than a formatted
            // zero.
            if (value == 0.00) {
                setText("")
            } else {
                setText(qs1.Q(value))
            }
        } else {
            if (value == 0.00) {
                setText("")
            } else {
                //integer
                if (ceil(value) == floor(value)) {
                    setText(qs1.W(value))
                } else {
                    setText(qs1.Q(value))
                }
            }
        }
    }
}

fun TextView.underline() {
    // The flag is set on the TextView's own Paint, so all of its text is underlined, not just a
    // span.
    val paint: Paint = this.paint
    paint.isUnderlineText = true
}

inline fun EditText.validateWhiteSpace() {
    val text = text.toString()
    // Only a plain space triggers the rewrite, but then every whitespace character is removed, so
    // "12 3\t4" becomes "1234"; the cursor moves to the end because setText resets it.
    if (text.contains(" ")) {
        val newText = text.replace(Regex("\\s"), "")
        setText(newText)
        setSelection(newText.length)
    }
}

fun View.onClick(func: () -> Unit) {
    this.setOnClickListener {
        func()
    }
}

inline fun View.withClick(noinline func: () -> Unit): Disposable {
    // Events from es1 are debounced by 150 ms, so a burst of taps runs func once after the burst
    // ends. The caller must keep and dispose the returned Disposable to stop listening; errors are
    // only printed.
    return es1(this)
        .debounce(150, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { func() },
            { it.printStackTrace() }
        )
}

fun EditText.onChange(cb: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        // Runs after every change, including programmatic setText calls, with the whole current
        // text.
        override fun afterTextChanged(s: Editable?) {
            cb(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    })
}

fun EditText.onFocusChange(hasFocus: (Boolean) -> Unit) {
    this.setOnFocusChangeListener { view, b ->
        hasFocus(b)
    }
}

fun TextView.makeLinks(
    vararg links: Pair<String, View.OnClickListener>
) {
    // Spans go on a copy of the current text, so the text must already be set before this is
    // called.
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Resetting the selection to 0 and invalidating clears the highlight
                // LinkMovementMethod leaves on the tapped span before the listener runs.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        // Only the first occurrence of each link string gets the span, even if the string appears
        // more than once.
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(
                Color.WHITE
            ),
            startIndexOfLink,
            startIndexOfLink + link.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Without LinkMovementMethod, taps on a ClickableSpan are not dispatched.
    this.movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Same as makeLinks except that the link colour is blue.
 */
fun TextView.makeLinks2(
    vararg links: Pair<String, View.OnClickListener>
) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(
                Color.BLUE
            ),
            startIndexOfLink,
            startIndexOfLink + link.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Same clickable spans as makeLinks; the second setSpan call passes null instead of a colour span.
 */
fun TextView.makeLinks3(
    vararg links: Pair<String, View.OnClickListener>
) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            null,
            startIndexOfLink,
            startIndexOfLink + link.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

private fun Context.isChromeCustomTabsSupported(): Boolean {
    val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService").apply {
        setPackage(CHROME_PACKAGE)
    }
    // A non-empty result means the Chrome package exports the Custom Tabs service; flags 0 applies
    // no match filtering.
    val resolvedActivityList = packageManager.queryIntentServices(serviceIntent, 0)
    return resolvedActivityList.isNotEmpty()
}

private fun openWebsiteUri(context: Context, uri: Uri) {
    if (context.isChromeCustomTabsSupported()) {
        val intent = Intent(ACTION_VIEW)

        val builder = t3().apply {
            // OR-ing in 0xff000000 forces an opaque toolbar colour, for example 0x003F51B5 becomes
            // 0xFF3F51B5.
            this.a = 0xff000000.toInt() or x6.b(context, R.color.colorBlue)
            this.b = x6.b(context, R.color.colorBlueDark)
        }

        // Enter animations go in the startActivity options, while the exit animations ride in the
        // intent extra for the tab to play on close.
        val options: Bundle =
            ActivityOptions.makeCustomAnimation(context, R.anim.slide_up, R.anim.fadeout).toBundle()
        intent.apply {
            putExtra(
                "android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                ActivityOptions.makeCustomAnimation(
                    context, R.anim.fadein_fast, R.anim.fadeout_fast
                ).toBundle()
            )

            // The Custom Tabs protocol treats an ACTION_VIEW intent as a tab request only when the
            // session extra is present, even with a null binder.
            if (!this.hasExtra("android.support.customtabs.extra.SESSION")) {
                this.putExtras(Bundle().apply {
                    putBinder("android.support.customtabs.extra.SESSION", null)
                })
            }

            this.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)

            // toolbar colours are only added when they are set
            this.putExtras(Bundle().apply {
                builder.a?.let { putInt("android.support.customtabs.extra.TOOLBAR_COLOR", it) }
                builder.b?.let { putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", it) }
            })
            // A share state of 0 is the library's default setting for the share action.
            putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        }

        val cTabs = u3(intent, options).apply {
            // Assigning rather than adding flags leaves FLAG_ACTIVITY_NO_HISTORY as the only flag,
            // so the tab is dropped from the back stack once the user leaves it.
            this.a.flags = FLAG_ACTIVITY_NO_HISTORY
            this.a.data = uri
        }

        // u3 carries the prepared intent in a and the animation options in b, and both go straight
        // to startActivity.
        context.startActivity(cTabs.a, cTabs.b)
    } else {
        // Falls back to any app that handles ACTION_VIEW for the URI, with no animations or
        // toolbar colours.
        context.startActivity(Intent(ACTION_VIEW, uri))
    }
}

fun Context.openWebsiteUrl(url: String) {
    // Blank strings such as "" or "   " are ignored; anything else is parsed without validation
    // and handed on.
    if (url.isBlank()) return
    val webpage = Uri.parse(url)
    openWebsiteUri(this, webpage)
}

fun TextView.setTextHtml(text: String) {
    // FROM_HTML_MODE_LEGACY on API 24 and above matches the one-argument form used on older
    // versions.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        this.text = Html.fromHtml(text)
    }
}

inline fun androidx.appcompat.widget.AppCompatImageView.setTint(@ColorRes colorRes: Int) {
    // The colour resource is resolved with the view's own context and applied as a single-colour
    // tint for every state.
    imageTintList = ColorStateList.valueOf(x6.b(context, colorRes))
}

fun TextView.applyColor(@ColorRes color: Int) {
    setTextColor(x6.b(context, color))
}
//endregion
