package android.app

import io.reactivex.Scheduler

/** What yields the scheduler that main-thread work is posted to. */
interface SchedulerSource {
    val scheduler: Scheduler
}
