package android.app

/** Main dispatcher that also implements [Delayer]. */
abstract class AbstractTaskDispatcher : AbstractMainDispatcher(), Delayer
