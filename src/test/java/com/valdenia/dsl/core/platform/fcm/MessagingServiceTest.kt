/*
 * Drives a MessagingService built by Robolectric with a raw RemoteMessage and then with a new
 * token, and checks what a MessagingHandler receives. The handler is bound to a lifecycle whose
 * state the test sets. Each test picks STARTED or CREATED before calling the service. After each
 * call the main looper is idled, so work posted to it runs before the asserts read the captured
 * values.
 */
package com.valdenia.dsl.core.platform.fcm

import android.app.Activity
import android.app.Lifecycle
import android.app.RemoteMessage
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A push message handed to the messaging service reaches the screen's relay while it is started. */
@RunWith(AndroidJUnit4::class)
class MessagingServiceTest {

    /**
     * A bare LifecycleOwner. Its state changes only when a test assigns registry.currentState.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: androidx.lifecycle.Lifecycle get() = registry
    }

    // The raw message as Firebase delivers it: a notification with a count, and a data entry.
    private fun message() = RemoteMessage(
        bundleOf(
            "from" to "1234567890",
            "gcm.n.e" to "1",
            "gcm.n.title" to "Payment due",
            "gcm.n.notification_count" to "3",
            "body" to "Your installment is due",
            "messageId" to "42"
        )
    )

    @Test
    fun messageReachesTheRelayWithItsBadgeOnlyWhileStarted() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val owner = Owner()
        // The handler watches the owner's lifecycle through this wrapper, so the states set below
        // decide whether a message is delivered.
        val handler = MessagingHandler(activity, Lifecycle(owner.lifecycle))
        var received: Bundle? = null
        handler.bundleListener = { received = it }
        val service = Robolectric.buildService(MessagingService::class.java).create().get()

        owner.registry.currentState = androidx.lifecycle.Lifecycle.State.STARTED
        service.onMessageReceived(message())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your installment is due", received?.getString("body"))
        // The count arrives as the string "3" under gcm.n.notification_count but is expected as
        // the Int 3 under "badge". Bundle.getInt would return 0 for a String value, so this assert
        // passes only if the value was converted.
        assertEquals(3, received?.getInt("badge"))
        assertEquals("42", received?.getString("messageId"))

        // Reset first, so the value from the first delivery cannot satisfy the null check.
        received = null
        // CREATED is below STARTED, so the second, identical message must not reach the listener.
        owner.registry.currentState = androidx.lifecycle.Lifecycle.State.CREATED
        service.onMessageReceived(message())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(received)
    }

    @Test
    fun newTokenReachesTheTokenListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val owner = Owner()
        val handler = MessagingHandler(activity, Lifecycle(owner.lifecycle))
        var token: String? = null
        handler.tokenListener = { token = it }
        // STARTED is set before onNewToken, matching the delivering case of the first test.
        owner.registry.currentState = androidx.lifecycle.Lifecycle.State.STARTED

        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("token-1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("token-1", token)
    }
}
