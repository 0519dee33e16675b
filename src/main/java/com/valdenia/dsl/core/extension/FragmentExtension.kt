/*
 * Extension helpers that let fragments show selection bottom sheets, inline notification banners,
 * loading and alert dialogs, open files and PDFs, navigate, and read or write one stored flag.
 * Most helpers hand the work to the hosting DslActivity, and many cast the activity directly. The
 * banner helpers share the file-level timer, so only one auto-hide countdown runs at a time.
 * toError maps network, HTTP and parsing failures onto DslException codes, and navigateSafe guards
 * NavController navigation.
 */
package com.valdenia.dsl.core.extension

import android.app.ApiError
import android.app.BottomSheetSearchDialogFragment
import android.app.DisplayNameProvider
import android.app.DslActivity
import android.app.NotifySheet
import android.app.SelectionBottomSheetFragment
import android.app.ce1
import android.app.h
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.valdenia.dsl.core.exception.DslException
import java.io.File
import okio.BufferedSink
import okio.buffer
import okio.sink
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import th.or.studentloan.app.R

/**
 * Shared by every banner shown through showNotify: a new banner cancels the pending hide, even one
 * scheduled for a different view.
 */
private var timer: CountDownTimer? = null

/**
 * The resource id supplies the subtitle and the current value is shown as the title; an empty list
 * returns without showing anything.
 */
fun Fragment.showCommonBottomSheet(id: Int, list: List<String>, selected: String, onSelected: (String) -> Unit) {
    list.let {
        if (it.isEmpty()) return
        val bottomSheet = SelectionBottomSheetFragment().apply {
            onItemSelected = {
                onSelected(it)
            }
            subtitle = this@showCommonBottomSheet.resources.getString(id)
            title = selected
            items = list
        }
        bottomSheet.show(childFragmentManager, "bottom_sheet_dialog")
    }
}

/**
 * A null or empty list does nothing; searchEnabled is only assigned when true, so otherwise the
 * fragment keeps its own default.
 */
fun <T : DisplayNameProvider> Fragment.showCommonBottomSheet(id: Int, list: List<T>?, selected: T?, isSearchEnable: Boolean = false, onSelected: (T) -> Unit) {
    list?.let {
        if (it.isEmpty()) return
        val bottomSheet = BottomSheetSearchDialogFragment<T>().apply {
            setOnItemSelected {
                onSelected(it)
            }
            setSearchText(this@showCommonBottomSheet.resources.getString(id))
            if (isSearchEnable) {
                searchEnabled = isSearchEnable
            }
            selectedItem = selected
            setItems(list)
        }
        bottomSheet.show(childFragmentManager, "bottom_sheet_dialog")
    }
}

fun NotifySheet.showNotifySheet(message : String, action: Action = Action.ERROR, code : String = ""){
    view?.showNotify(message,action, code)
}

fun Fragment.showFile(file: File) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_VIEW

        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        val uri = FileProvider.getUriForFile(
            this@showFile.requireContext(),
            "th.or.studentloan.app.provider",
            file
        )
        setDataAndType(uri, file.getMimeType())
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
    }
    toNext(Intent.createChooser(shareIntent, "Open File"))
}

fun Fragment.showNotify(message : String, action: Action = Action.ERROR, code : String = ""){
    // The activity's banner layout is tried first, then the fragment's own; if neither exists the
    // receiver is null and the call does nothing.
    val cslValidateError = this.activity?.findViewById<ConstraintLayout>(R.id.layoutValidateError) ?: this.view?.findViewById<ConstraintLayout>(R.id.layoutValidateError)
    cslValidateError.showNotify(message,action, code)
}

fun Fragment.openPDFbyBase64(base64: String,name: String) {
    val context = requireContext()
    // A file with the same name in filesDir is overwritten on each call.
    val outFile = File(context.filesDir, name)
    val outputSink: BufferedSink = outFile.sink().buffer()
    // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException before anything is
    // written.
    val outData = Base64.decode(base64, 0)
    outputSink.write(outData)
    outputSink.flush()
    outputSink.close()

    // The authority here is built from the package name, unlike the fixed string in showFile.
    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", outFile)
    uri?.let {
        this.displayPDF(it)
    }
}

private fun Fragment.displayPDF(uri: Uri) {
    val viewIntent = Intent("android.intent.action.VIEW")
    viewIntent.setDataAndType(uri, "application/pdf")
    viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
    toNext(
        Intent.createChooser(viewIntent, "Open File")
    )
}

fun Fragment.showLoading() {
    // Does nothing when the fragment is detached or its host is not a DslActivity.
    this.activity.let { if (it is DslActivity) it.showProgress() }
}

fun Fragment.dismissLoading() {
    this.activity.let { if (it is DslActivity) it.hideProgress() }
}

fun Fragment.getMaintenanceKey(): String {
    // The cast throws if the fragment is detached or hosted by another activity type, and the same
    // holds for every helper below that casts.
    val activity = this.activity as DslActivity
    return activity.keyProvider.getMaintenanceKey()
}

fun Fragment.setTextLoading(message: String) {
    val baseActivity = this.activity as DslActivity
    baseActivity.progressDialog.binding.textLoading.text = message
}

fun Fragment.showAlert(code: String, message: String, confirmTxt: String = "" ,onCancel: () -> Unit = {}, onConfirm: (String) -> Unit) {
    val baseActivity = this.activity as DslActivity
    baseActivity.showError(code, message,confirmTxt,onCancel,onConfirm)
}

fun Fragment.clearIdleTimeout() {
    val baseActivity = this.activity as DslActivity
    DslActivity.idleTimer?.cancel()
}

private fun View?.showNotify(message : String, action: Action, code : String = ""){
    this?.apply {
        if (action == Action.SUCCESS) {
            this.setBackgroundResource(R.drawable.bg_validate_success)
        } else {
            this.setBackgroundResource(R.drawable.bg_validate_error)
        }
        val tvError = this.findViewById<TextView>(R.id.tvError)
        this.toAnimateVisible()
        // For example, message "Failed" with code "E01" displays "Failed [Code : E01]".
        tvError.text = if (code.isEmpty()) message else "$message [Code : $code]"
        timer?.cancel()
        // Hides the notification again after three seconds
        timer = object: CountDownTimer(3000,1000){
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                this@apply.toAnimateGone()
            }
        }.start()
    }
}

fun Context.isIBank(): Boolean {
    val sharedPreferences: SharedPreferences =
        getSharedPreferences("$packageName.prefs", Context.MODE_PRIVATE)
    return sharedPreferences.getBoolean("IBANK", false)
}

fun Context.setIBank(it: Boolean) {
    val sharedPreferences: SharedPreferences =
        getSharedPreferences("$packageName.prefs", Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    editor.putBoolean("IBANK", it)
    // apply writes to disk asynchronously, but a read in the same process sees the new value at
    // once.
    editor.apply()
}

fun FragmentManager.getCurrentNavigationFragment(): Fragment? =
    primaryNavigationFragment?.childFragmentManager?.fragments?.first()

fun Fragment.toLogin(){
    val baseActivity = this.activity as DslActivity
    // The three login helpers differ only in the flag pair: (false,false), (true,false) and
    // (false,true).
    baseActivity.navigateToLogin(false,false)
}

fun Fragment.toForgotPassword(){
    val baseActivity = this.activity as DslActivity
    baseActivity.navigateToLogin(true,false)
}

fun Fragment.toForgotPin(){
    val baseActivity = this.activity as DslActivity
    baseActivity.navigateToLogin(false,true)
}

fun Fragment.toNext(intent: Intent){
    this.startActivity(intent)
}

fun Throwable?.toError(): DslException = when (this) {
    is DslException -> this
    is HttpException -> {
        // errorBody().string() consumes the body, so it can be read only once.
        val responseBody =  this.response()
        try {
            val errorBody =  responseBody?.errorBody()
            val error = Gson().fromJson(errorBody?.string(), ApiError::class.java)
            // The code comes from the parsed body, then the HTTP status, then "500-M"; an empty
            // body makes Gson return null, so a 404 yields code "404".
            val code = error?.code?: (responseBody?.code()?.toString()?: "500-M")
            val message = error?.message
            val description = error?.description
            DslException(code,message, description)
        } catch (e: Exception){
            ce1.a().b(e)
            val message  = responseBody?.message() ?: ""
            DslException("INVALID_ERROR", message,this.response()?.message()?: message
            )
        }
    }
    is SocketTimeoutException -> DslException(
        "TIME_OUT", this.message?: "",this.message
    )
    is UnknownHostException -> DslException("UN_KNOWN_HOST", this.message?: "", this.message)
    is IOException -> DslException("CONNECTION_ERROR", this.message?: "", this.message)
    is JsonSyntaxException -> {
        ce1.a().b(this)
        DslException("PARSE_JSON_ERROR", this.message?: "",this.message)
    }
    is IllegalArgumentException -> {
        ce1.a().b(this)
        DslException("INVALID_DATA", this.message?: "",this.message)
    }
    is IllegalStateException -> {
        ce1.a().b(this)
        DslException("INVALID_RESPONSE", this.message?: "",this.message)
    }
    else -> {
        this?.let { ce1.a().b(it) }
        DslException("OTHER_ERROR", this?.message?: "", this?.message)
    }
}

// Navigates only when the action's target is not already the current destination
fun NavController.navigateSafe(resId: Int, args: Bundle? = null,
                               navOptions: NavOptions? = null,
                               navExtras: Navigator.Extras? = null) {
    // Looks up the action on the current destination first, then among the graph's global actions;
    // if neither has it, nothing is navigated.
    val action = this.currentDestination?.getAction(resId)
        ?: this.graph.getAction(resId)
    action?.let {
        // For example, when the current destination already equals the action's target, the call
        // is skipped, so a repeated trigger does not push the same screen twice.
        if (this.currentDestination?.id != it.destinationId) {
            this.navigate(resId, args, navOptions, navExtras)
        }
    }
}
