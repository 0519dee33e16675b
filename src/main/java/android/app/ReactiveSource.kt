package android.app

/** RxJava's Single under the name the adjustment repository answers with. */
typealias ReactiveSource<T> = RxSingle<T>
