package android.app;

/**
 * Value holder for one recorded event. Every field except flushed is fixed at construction.
 */
public final class EventRecord {

    public final String category;
    public final String action;
    public final long timestamp;
    /**
     * The only mutable field; both constructors start it as false.
     */
    public boolean flushed;
    public final boolean sampled;
    public final long value;

    /**
     * Shorthand for an event that is not sampled and carries a value of 0.
     */
    public EventRecord(String category, String action, long timestamp) {
        this(category, action, timestamp, false /* isSampled */, 0L);
    }

    public EventRecord(String category, String action, long timestamp, boolean isSampled,
            long value) {
        this.category = category;
        this.action = action;
        this.timestamp = timestamp;
        this.flushed = false;
        this.sampled = isSampled;
        this.value = value;
    }
}
