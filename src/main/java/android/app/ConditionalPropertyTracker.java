/*
 * Keeps per-key state for one app id and turns it into a TrackingRequest message. The state is two
 * bit sets of booleans, a map of the latest timestamp per key in seconds, and a map of timestamp
 * lists per key. applyUpdate folds each UpdateRecord into that state under the record's key, and
 * buildAuditRecord later reads the same fields into nested ConditionalTrackingData, TimestampEntry
 * and TimestampListEntry messages. The first constructor starts empty with enabled true. The
 * second restores saved state with enabled false and a stored device info.
 */
package android.app;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ConditionalPropertyTracker {
  public final ConfigHolder config;
  public String appId;
  public boolean enabled;
  /**
   * Bit i is set from record.boolFlag for records whose key is i.
   */
  public BitSet boolFlags;
  /**
   * Bit i is set from record.enabled for records whose key is i.
   */
  public BitSet boolValues;
  /**
   * Key to the largest timestamp seen, already divided by 1000; applyUpdate never lowers a stored
   * value.
   */
  public Map<Integer, Long> timestamps;
  public Map<Integer, List<Long>> timestampLists;
  /**
   * Set only by the restoring constructor; while null, buildAuditRecord leaves the device info out
   * of the request.
   */
  public ConditionalTrackingData lastDeviceInfo;

  public ConditionalPropertyTracker(ConfigHolder config, String appId, RuntimeConfig runtimeConfig) {
    this.config = config;
    this.appId = appId;
    this.enabled = true;
    this.boolFlags = new BitSet();
    this.boolValues = new BitSet();
    this.timestamps = new ArrayMap<>();
    this.timestampLists = new ArrayMap<>();
  }

  /**
   * Builds the request fields first, then the data message, and attaches the data last so it
   * carries all four collections. Every setter is preceded by the same isBuilt guard, which calls
   * copyOnWriteInternal and clears the flag before the builder's instance is changed.
   */
  public final TrackingRequest buildAuditRecord(int auditEvent) {
    ProtoMessage.Builder requestBuilder = TrackingRequest.newBuilder();
    if (requestBuilder.isBuilt) {
      requestBuilder.copyOnWriteInternal();
      requestBuilder.isBuilt = false;
    }
    TrackingRequest.setId((TrackingRequest) requestBuilder.instance, auditEvent);
    boolean isEnabled = this.enabled;
    if (requestBuilder.isBuilt) {
      requestBuilder.copyOnWriteInternal();
      requestBuilder.isBuilt = false;
    }
    TrackingRequest.setEnabled((TrackingRequest) requestBuilder.instance, isEnabled);
    ConditionalTrackingData deviceInfo = this.lastDeviceInfo;
    if (deviceInfo != null) {
      if (requestBuilder.isBuilt) {
        requestBuilder.copyOnWriteInternal();
        requestBuilder.isBuilt = false;
      }
      TrackingRequest.setDeviceInfo((TrackingRequest) requestBuilder.instance, deviceInfo);
    }

    ProtoMessage.Builder dataBuilder = ConditionalTrackingData.newBuilder();
    List<Long> flagList = BitSets.toLongList(this.boolFlags);
    if (dataBuilder.isBuilt) {
      dataBuilder.copyOnWriteInternal();
      dataBuilder.isBuilt = false;
    }
    ConditionalTrackingData.setBoolFlags((ConditionalTrackingData) dataBuilder.instance, flagList);
    List<Long> valueList = BitSets.toLongList(this.boolValues);
    if (dataBuilder.isBuilt) {
      dataBuilder.copyOnWriteInternal();
      dataBuilder.isBuilt = false;
    }
    ConditionalTrackingData.setBoolValues((ConditionalTrackingData) dataBuilder.instance, valueList);
    ArrayList timestampEntries;
    // A null timestamps map (possible only through the restoring constructor) passes null to
    // setTimestamps. A null timestampLists map passes an empty list instead.
    if (this.timestamps == null) {
      timestampEntries = null;
    } else {
      timestampEntries = new ArrayList<>(this.timestamps.size());
      for (Integer key : this.timestamps.keySet()) {
        int intKey = key;
        ProtoMessage.Builder entryBuilder = TimestampEntry.newBuilder();
        if (entryBuilder.isBuilt) {
          entryBuilder.copyOnWriteInternal();
          entryBuilder.isBuilt = false;
        }
        TimestampEntry.setKey((TimestampEntry) entryBuilder.instance, intKey);
        // Keys come from keySet, so get finds an entry; a null value would still throw
        // NullPointerException on longValue.
        long value = this.timestamps.get(intKey).longValue();
        if (entryBuilder.isBuilt) {
          entryBuilder.copyOnWriteInternal();
          entryBuilder.isBuilt = false;
        }
        TimestampEntry.setValue((TimestampEntry) entryBuilder.instance, value);
        timestampEntries.add((TimestampEntry) entryBuilder.build());
      }
    }
    if (dataBuilder.isBuilt) {
      dataBuilder.copyOnWriteInternal();
      dataBuilder.isBuilt = false;
    }
    ConditionalTrackingData.setTimestamps((ConditionalTrackingData) dataBuilder.instance, timestampEntries);
    List timestampListEntries;
    if (this.timestampLists == null) {
      timestampListEntries = Collections.emptyList();
    } else {
      ArrayList entries = new ArrayList<>(this.timestampLists.size());
      timestampListEntries = entries;
      for (Integer key : this.timestampLists.keySet()) {
        ProtoMessage.Builder listEntryBuilder = TimestampListEntry.newBuilder();
        int intKey = key;
        if (listEntryBuilder.isBuilt) {
          listEntryBuilder.copyOnWriteInternal();
          listEntryBuilder.isBuilt = false;
        }
        TimestampListEntry.setKey((TimestampListEntry) listEntryBuilder.instance, intKey);
        List values = this.timestampLists.get(key);
        if (values != null) {
          // Sorts the stored list in place, so the tracker's own list stays ascending after the
          // call, not just the message copy.
          Collections.sort(values);
          if (listEntryBuilder.isBuilt) {
            listEntryBuilder.copyOnWriteInternal();
            listEntryBuilder.isBuilt = false;
          }
          TimestampListEntry.addAllValues((TimestampListEntry) listEntryBuilder.instance, values);
        }
        // An entry whose list is null is still added, carrying only its key.
        entries.add((TimestampListEntry) listEntryBuilder.build());
      }
    }
    if (dataBuilder.isBuilt) {
      dataBuilder.copyOnWriteInternal();
      dataBuilder.isBuilt = false;
    }
    ConditionalTrackingData.setTimestampLists((ConditionalTrackingData) dataBuilder.instance, timestampListEntries);
    if (requestBuilder.isBuilt) {
      requestBuilder.copyOnWriteInternal();
      requestBuilder.isBuilt = false;
    }
    TrackingRequest.setData((TrackingRequest) requestBuilder.instance, (ConditionalTrackingData) dataBuilder.build());
    return (TrackingRequest) requestBuilder.build();
  }

  public final void applyUpdate(UpdateRecord record) {
    int key = record.getKey();
    Boolean enabledValue = record.enabled;
    if (enabledValue != null) {
      this.boolValues.set(key, enabledValue.booleanValue());
    }

    Boolean boolFlag = record.boolFlag;
    if (boolFlag != null) {
      this.boolFlags.set(key, boolFlag.booleanValue());
    }

    if (record.timestamp != null) {
      Long current = this.timestamps.get(key);
      // Converts to seconds by integer division, for example 5999 becomes 5.
      long seconds = record.timestamp / 1000L;
      // Replaces only when strictly newer in seconds: with 5 stored, 5999 gives 5 and is ignored,
      // while 6000 gives 6 and is stored.
      if (current == null || seconds > current) {
        this.timestamps.put(key, seconds);
      }
    }

    if (record.listTimestamp != null) {
      List<Long> list = this.timestampLists.get(key);
      if (list == null) {
        list = new ArrayList<>();
        this.timestampLists.put(key, list);
      }

      // Clearing before the add below leaves the list holding only the new value.
      if (record.isReset()) {
        list.clear();
      }

      // resetAll clears the list only when both the global feature flag and the per-app dedupe
      // setting are on.
      if (FeatureFlags.isEnabled() && this.config.app.settings.isEnabled(this.appId, AppFlags.DEDUPE_LIST_TIMESTAMPS) && record.isResetAll()) {
        list.clear();
      }

      // With both flags on, a value already in the list is skipped: list [5] plus 5400 stays [5].
      // contains boxes the long to a Long, so it matches by value.
      if (FeatureFlags.isEnabled() && this.config.app.settings.isEnabled(this.appId, AppFlags.DEDUPE_LIST_TIMESTAMPS)) {
        long seconds = record.listTimestamp / 1000L;
        if (!list.contains(seconds)) {
          list.add(Long.valueOf(seconds));
        }
        return;
      }

      // Without dedupe the value is always appended, so repeats such as [5, 5] can build up.
      list.add(Long.valueOf(record.listTimestamp.longValue() / 1000L));
    }
  }

  /**
   * Expects timestampLists to be an ArrayMap whose values are single Long values; any other map
   * type fails the cast below with ClassCastException.
   */
  public ConditionalPropertyTracker(ConfigHolder config, String appId, ConditionalTrackingData deviceInfo, BitSet boolFlags, BitSet boolValues, Map timestamps, Map timestampLists, RuntimeConfig runtimeConfig) {
    this.config = config;
    this.appId = appId;
    // The bit sets and the timestamps map are kept by reference, so later applyUpdate calls change
    // the caller's objects too.
    this.boolFlags = boolFlags;
    this.boolValues = boolValues;
    this.timestamps = timestamps;
    // A new map is needed because the passed map holds single Long values, while this field holds
    // lists.
    this.timestampLists = new ArrayMap<>();
    // Each stored timestamp becomes a one-element list.
    for (Object key : ((ArrayMap) timestampLists).keySet()) {
      Integer intKey = (Integer) key;
      ArrayList<Long> list = new ArrayList<>();
      list.add((Long) timestampLists.get(intKey));
      this.timestampLists.put(intKey, list);
    }

    // Restored state starts disabled, unlike the first constructor.
    this.enabled = false;
    this.lastDeviceInfo = deviceInfo;
  }
}
