/*
 * Captures a transition callback, a fragment and a transition state. When run, it hands the
 * fragment and state to the callback.
 */
package android.app;

public final class FragmentCallbackRunnable implements Runnable {
    public final TransitionHelper.FragmentTransitionCallback callback;
    public final androidx.fragment.app.Fragment fragment;
    public final TransitionState transitionState;

    public FragmentCallbackRunnable(TransitionHelper.FragmentTransitionCallback fragmentTransitionCallback, androidx.fragment.app.Fragment fragment, TransitionState transitionState) {
        this.callback = fragmentTransitionCallback;
        this.fragment = fragment;
        this.transitionState = transitionState;
    }

    /**
     * Casts the stored callback to TransitionHost.TransitionListener. A callback of any other type
     * throws ClassCastException when run.
     */
    @Override
    public final void run() {
        ((TransitionHost.TransitionListener) this.callback).onTransition(this.fragment, this.transitionState);
    }
}
