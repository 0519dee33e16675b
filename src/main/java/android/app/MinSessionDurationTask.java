package android.app;

/**
 * When run, writes durationMillis into the owner's minimum session duration setting, then logs
 * that value at verbose level.
 */
public final class MinSessionDurationTask implements Runnable {
    public final TransportScheduler owner;
    public final long durationMillis;

    public MinSessionDurationTask(TransportScheduler owner, long durationMillis) {
        this.owner = owner;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void run() {
        // Settings are fetched from owner when run executes, not when the task is constructed.
        owner.getSettings().minimumSessionDuration.set(durationMillis);
        owner.getLogger().verbose.log("Minimum session duration set", durationMillis);
    }
}
