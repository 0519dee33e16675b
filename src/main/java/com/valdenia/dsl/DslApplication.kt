/*
 * Application class that, on creation, registers itself as a process lifecycle observer, installs
 * a scheduler factory built on a main-looper Handler into BindingUtil, and creates the
 * AppContextHolder. After that, the ON_START and ON_STOP callbacks log the change and set the
 * injected SessionTimer's started flag: true in the foreground, false in the background.
 */
package com.valdenia.dsl

import android.app.AppContextHolder
import android.app.AppLifecycle
import android.app.AppLifecycleObserver
import android.app.BaseApplication
import android.app.BindingUtil
import android.app.HandlerBackedScheduler
import android.app.Logger2
import android.app.OnAppLifecycleEvent
import android.app.ProcessLifecycle
import android.app.ReturnCapturedFunction
import android.app.SessionTimer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import dagger.hilt.android.HiltAndroidApp

import java.util.Objects

import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers

@HiltAndroidApp
open class DslApplication : BaseApplication(), AppLifecycleObserver {

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }

    /**
     * This is assigned at the end of onCreate. Both lifecycle callbacks read it, and reading this
     * lateinit before it is assigned throws.
     */
    lateinit var localMessagingHelper: AppContextHolder

    @Inject
    lateinit var countDownSession: SessionTimer

    @OnAppLifecycleEvent(AppLifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        Logger2.d("App in background")
        Objects.requireNonNull(localMessagingHelper)
        countDownSession.started = false
    }

    @OnAppLifecycleEvent(AppLifecycle.Event.ON_START)
    fun onAppForegrounded() {
        Logger2.d("App in foreground")
        Objects.requireNonNull(localMessagingHelper)
        countDownSession.started = true
    }

    override fun onCreate() {
        // This call comes first, so Hilt injects countDownSession before anything below runs.
        super.onCreate()
        ProcessLifecycle.instance.registry.addObserver(this)
        val looper = Looper.getMainLooper()
        val mainThread = AndroidSchedulers.mainThread()
        Objects.requireNonNull(looper, "looper == null")
        // This stays true on API 22 and above, where the probe below is skipped. The probe Message
        // goes back to the pool either way.
        var async = true
        // Older platforms may lack Message.setAsynchronous; fall back to synchronous messages then
        if (Build.VERSION.SDK_INT < 22) {
            val message = Message.obtain()
            try {
                message.setAsynchronous(true)
            } catch (e: NoSuchMethodError) {
                async = false
            }
            message.recycle()
        }
        BindingUtil.schedulerFactory = ReturnCapturedFunction(HandlerBackedScheduler(Handler(looper), async))
        localMessagingHelper = AppContextHolder(this)
    }
}
