/*
 * Pairs a timestamp with the reason a delivery failed.
 */
package android.app;

public final class DeliveryFailure {
  public static final int DEFAULT_FLAGS = 0;
  public final long timestamp;
  public final FailureReason reason;

  public DeliveryFailure(long timestamp, FailureReason reason) {
    this.timestamp = timestamp;
    this.reason = reason;
  }

  /**
   * Each reason carries a fixed integer, exposed through e(), so the mapping stays stable even if
   * the constants are reordered.
   */
  public enum FailureReason implements hl1 {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    public final int number;

    FailureReason(int number) {
      this.number = number;
    }

    @Override
    public int e() {
      return number;
    }
  }
}
