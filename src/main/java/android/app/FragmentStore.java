package android.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Tracks added fragments and the state managers of active fragments.
 */
public class FragmentStore {
    // Fragments that have been added, in order of addition.
    public final ArrayList<androidx.fragment.app.Fragment> mAdded = new ArrayList<>();

    // State managers of active fragments by key; entries may hold null.
    public final HashMap<String, FragmentStateManager> mActive = new HashMap<>();

    public void addFragment(androidx.fragment.app.Fragment fragment) {
        // The duplicate check runs outside the lock, and an already-added fragment throws.
        if (mAdded.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        // Adds, removals and snapshots of mAdded all synchronize on the list itself.
        synchronized (mAdded) {
            mAdded.add(fragment);
        }
        fragment.n = true;
    }

    /** Removes all active entries whose state manager is null. */
    public void removeNullStates() {
        // Removes every value equal to null. singleton(null) matches null values.
        mActive.values().removeAll(Collections.singleton(null));
    }

    public boolean containsActiveFragment(String who) {
        // Also true for keys whose state manager is null.
        return mActive.containsKey(who);
    }

    /** Sets the given state on the state managers of added fragments, then on all active ones. */
    public void dispatchStateChange(int state) {
        // Added fragments are updated first, then every active entry. A fragment in both gets the
        // same state twice.
        for (androidx.fragment.app.Fragment fragment : mAdded) {
            FragmentStateManager fragmentStateManager = mActive.get(fragment.h);
            // Added fragments without a state manager are skipped.
            if (fragmentStateManager != null) {
                fragmentStateManager.fragmentManagerState = state;
            }
        }
        for (FragmentStateManager fragmentStateManager : mActive.values()) {
            if (fragmentStateManager != null) {
                fragmentStateManager.fragmentManagerState = state;
            }
        }
    }

    /**
     * Find the active fragment stored under the given key.
     *
     * @return The fragment, or null if there is no state manager for the key.
     */
    public androidx.fragment.app.Fragment findFragmentByWho(String who) {
        FragmentStateManager fragmentStateManager = mActive.get(who);
        if (fragmentStateManager != null) {
            return fragmentStateManager.fragment;
        }
        // Also returned when the key is absent.
        return null;
    }

    /**
     * Returns a snapshot of the active fragments, with null for entries without a state manager.
     */
    public List<androidx.fragment.app.Fragment> getActiveFragments() {
        // Order follows HashMap iteration, not the order of addition.
        ArrayList<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
        for (FragmentStateManager fragmentStateManager : mActive.values()) {
            if (fragmentStateManager != null) {
                fragments.add(fragmentStateManager.fragment);
                continue;
            }
            fragments.add(null);
        }
        return fragments;
    }

    /**
     * Returns a snapshot of the current list of added fragments.
     */
    public List<androidx.fragment.app.Fragment> getAddedFragments() {
        if (mAdded.isEmpty()) {
            // The shared empty list is returned without locking and cannot be modified.
            return Collections.emptyList();
        }
        synchronized (mAdded) {
            // Copied under the lock, so callers get a snapshot that later adds and removals do not
            // change.
            return new ArrayList<>(mAdded);
        }
    }

    public void removeFragment(androidx.fragment.app.Fragment fragment) {
        synchronized (mAdded) {
            // Removing a fragment that is not in the list leaves it unchanged, but the flag below
            // is still cleared.
            mAdded.remove(fragment);
        }
        fragment.n = false;
    }
}
