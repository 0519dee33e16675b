/*
 * Runs an intent handler on whatever thread executes it, then completes the paired task.
 */
package android.app;

import android.content.Intent;

public final class IntentRunnable implements Runnable {
    public final IntentHandler handler;
    public final Intent intent;
    public final CompletionHolder completion;

    public IntentRunnable(IntentHandler handler, Intent intent, CompletionHolder completion) {
        this.handler = handler;
        this.intent = intent;
        this.completion = completion;
    }

    @Override
    public final void run() {
        try {
            this.handler.handleIntent(this.intent);
        } finally {
            // Placed in finally so the task gets a null result even when handling throws; the
            // exception still propagates afterwards.
            this.completion.task.setResult(null);
        }
    }
}
