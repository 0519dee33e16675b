package android.app;

import java.util.Map;

/** Holder for a two-level map of strings. */
public final class NestedStringMap {

    /**
     * The map passed to the constructor is kept as given, not copied.
     */
    public final Map<String, Map<String, String>> nestedMap;

    public NestedStringMap(Map<String, Map<String, String>> nestedMap) {
        this.nestedMap = nestedMap;
    }
}
