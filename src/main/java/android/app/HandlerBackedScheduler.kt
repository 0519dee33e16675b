package android.app

import android.os.Handler
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** A scheduler that posts its work through the given handler, with async messages when asked. */
class HandlerBackedScheduler(handler: Handler, async: Boolean) : SchedulerSource {
    override val scheduler: Scheduler = AndroidSchedulers.from(handler.looper, async)
}
