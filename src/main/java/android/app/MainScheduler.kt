package android.app

/** RxAndroid's schedulers (mainThread()) under the name the suspension detail imports. */
typealias MainScheduler = AndroidSchedulers
