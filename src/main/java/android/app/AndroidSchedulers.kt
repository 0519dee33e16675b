package android.app

/** RxAndroid's schedulers (mainThread()) under the name some screens import. */
typealias AndroidSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
