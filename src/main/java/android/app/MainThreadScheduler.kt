package android.app

/** RxAndroid's schedulers under the name the suspension form uses (mainThread()). */
typealias MainThreadScheduler = AndroidSchedulers
