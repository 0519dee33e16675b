/*
 * Parcelable wrapper around a received Intent that reads message metadata from its extras.
 */
package android.app;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ReceivedMessage extends ParcelableBase {
    public static final Parcelable.Creator<ReceivedMessage> CREATOR = new ReceivedMessageCreator();
    public final Intent intent;

    public ReceivedMessage(Intent intent) {
        this.intent = intent;
    }

    public final Integer getProductId() {
        // The hasExtra check separates an absent product id, returned as null, from a stored 0,
        // which getIntExtra's default would hide.
        if (this.intent.hasExtra("google.product_id")) {
            return Integer.valueOf(this.intent.getIntExtra("google.product_id", 0));
        }
        return null;
    }

    public String getMessageId() {
        // google.message_id takes precedence; message_id is tried only when it is absent, and null
        // comes back when neither is set.
        String string = this.intent.getStringExtra("google.message_id");
        if (string == null) {
            return this.intent.getStringExtra("message_id");
        }
        return string;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the intent as field 1 inside an object header, and finishObjectHeader closes the
        // header opened at headerPosition.
        int headerPosition = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeParcelable(out, 1, this.intent, flags, false);
        ParcelWriter.finishObjectHeader(out, headerPosition);
    }
}
