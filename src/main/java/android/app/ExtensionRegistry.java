/*
 * Holds protobuf extensions keyed by a target object and field number, and hands out one shared
 * default registry. getInstance fills the volatile default lazily under a class lock. It asks the
 * full registry class for its empty registry by reflection and otherwise uses EMPTY, which the
 * static block creates after trying to load a class by name and ignoring its absence.
 */
package android.app;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExtensionRegistry {
    /**
     * Volatile so that the unlocked first read in getInstance sees a registry fully set by another
     * thread.
     */
    public static volatile ExtensionRegistry defaultInstance;
    public static final ExtensionRegistry EMPTY;
    public final Map<ExtensionKey, GeneratedMessage.GeneratedExtension<?, ?>> extensionsByKey;

    static {
        try {
            Class.forName("androidx.datastore.preferences.protobuf.Extension");
        } catch (ClassNotFoundException unused) {
        }
        EMPTY = new ExtensionRegistry(true);
    }

    public ExtensionRegistry() {
        this.extensionsByKey = new HashMap<>();
    }

    public static ExtensionRegistry getInstance() {
        ExtensionRegistry extensionRegistry = defaultInstance;
        if (extensionRegistry != null) {
            return extensionRegistry;
        }
        synchronized (ExtensionRegistry.class) {
            // Re-read under the lock so that only the first caller builds the registry.
            extensionRegistry = defaultInstance;
            if (extensionRegistry == null) {
                Class registryClass = RegistryFactory.fullRegistryClass;
                boolean loaded = false;
                if (registryClass != null) {
                    try {
                        extensionRegistry = (ExtensionRegistry) registryClass.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        loaded = true;
                    } catch (Exception unused) {
                    }
                }
                // Falls back to the empty registry when the full one cannot be obtained.
                if (!loaded) {
                    extensionRegistry = EMPTY;
                }
                defaultInstance = extensionRegistry;
            }
        }
        return extensionRegistry;
    }

    public ExtensionRegistry(boolean empty) {
        // Backed by an immutable empty map, so this registry cannot gain entries.
        this.extensionsByKey = Collections.emptyMap();
    }

    public static final class ExtensionKey {
        public final Object target;
        public final int fieldNumber;

        public ExtensionKey(Object target, int fieldNumber) {
            this.target = target;
            this.fieldNumber = fieldNumber;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ExtensionKey)) {
                return false;
            }
            ExtensionKey extensionKey = (ExtensionKey) obj;
            // The target is compared by identity, not equals, to match the identity hash below.
            return this.target == extensionKey.target && this.fieldNumber == extensionKey.fieldNumber;
        }

        @Override
        public int hashCode() {
            // A target with identity hash 2 and field 5 hashes to 2 * 65535 + 5 = 131075.
            return (System.identityHashCode(this.target) * 65535) + this.fieldNumber;
        }
    }
}
