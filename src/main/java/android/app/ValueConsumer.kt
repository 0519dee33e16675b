package android.app

/** Rx's Consumer under the name the dashboard's detail navigator and `UnitConsumer` implement. */
typealias ValueConsumer<T> = io.reactivex.functions.Consumer<T>
