/*
 * Builds a shared registry at class load, mapping each message type to its object encoder, and
 * declares an abstract accessor for the root message.
 */
package android.app;

import java.util.HashMap;

public abstract class SerializerRegistry {
  public static final kl1 REGISTRY;

  // Registers an object encoder per message type and drops any value encoder for the same type.
  static {
    kl1.a builder = new kl1.a();
    builder.a.put(SerializerRegistry.class, xq.a);
    builder.b.remove(SerializerRegistry.class);
    builder.a.put(fs.class, tq.a_4);
    builder.b.remove(fs.class);
    builder.a.put(ks.class, zq.a_4);
    builder.b.remove(ks.class);
    builder.a.put(is.class, wq.a_4);
    builder.b.remove(is.class);
    builder.a.put(DeliveryFailure.class, vq.a_4);
    builder.b.remove(DeliveryFailure.class);
    builder.a.put(gs.class, uq.a_4);
    builder.b.remove(gs.class);
    builder.a.put(js.class, yq.a_4);
    builder.b.remove(js.class);
    // New HashMaps are copied from the builder's maps before construction.
    REGISTRY = new kl1(new HashMap<>(builder.a), new HashMap<>(builder.b), builder.c);
  }

  public abstract fs getRootMessage();
}
