/*
 * Runnable that copies target's j field into its e field when run.
 */
package android.app;

public final class xs0 implements Runnable {


    public final ss0 d;

    public xs0(ss0 target) {
        this.d = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ss0 target = this.d;
        target.e = target.j;
    }
}
