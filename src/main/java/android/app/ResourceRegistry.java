/*
 * Owns a map of named view models. Clearing the registry flags each model, closes its Closeable
 * tags, calls its onCleared hook and then empties the map.
 */
package android.app;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ResourceRegistry {
    public final HashMap<String, BaseViewModel> entries = new HashMap<>();

    // Marks every entry cleared, closes its closeable tags and empties the registry.
    public final void clear() {
        for (BaseViewModel viewModel : this.entries.values()) {
            viewModel.cleared = true;
            Map<String, Object> tags = viewModel.tags;
            if (tags != null) {
                // Locks the tags map so closing does not interleave with other code that
                // synchronizes on it.
                synchronized (tags) {
                    for (Object obj : viewModel.tags.values()) {
                        if (obj instanceof Closeable) {
                            try {
                                ((Closeable) obj).close();
                            } catch (IOException e) {
                                // A failing close escapes as a RuntimeException. The models after
                                // it are not cleared and the map is not emptied.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
            }
            // Runs after the tags are closed.
            viewModel.onCleared();
        }
        this.entries.clear();
    }
}
