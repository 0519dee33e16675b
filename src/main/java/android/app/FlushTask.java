/*
 * Runnable that flushes its owner on the proper thread, at most once per scheduled time.
 */
package android.app;

public final class FlushTask implements Runnable {
   public final Owner owner;
   public final Target target;

   public FlushTask(Owner owner, Target target) {
      this.owner = owner;
      this.target = target;
   }

   @Override
   public final void run() {
      this.target.ensureReady();
      // When called from a thread that must not flush, the task reposts itself to the target's
      // scheduler and exits.
      if (ThreadCheck.shouldPost()) {
         this.target.getScheduler().post(this);
         return;
      }
      // Clearing scheduledTime before flushing makes a repeated run, found at 0, do nothing.
      boolean pending = this.owner.scheduledTime != 0L;
      this.owner.scheduledTime = 0L;
      if (pending) {
         this.owner.flush();
      }
   }
}
