/*
 * Builds a FirebaseMessaging instance from a dependency registry: five dependencies are resolved
 * as instances and two, the transport and the subscriber, are passed as providers, in the order
 * the constructor expects.
 */
package android.app;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingRegistrar implements ComponentFactory {
    public static final FirebaseMessagingRegistrar INSTANCE = new FirebaseMessagingRegistrar();

    @Override
    public final Object create(DependencyRegistry registry) {
        return new FirebaseMessaging(registry.getInstance(FirebaseApp.class), registry.getInstance(Publisher.class), registry.getProvider(TransportProvider.class), registry.getProvider(Subscriber.class), registry.getInstance(FirebaseInstallationsClient.class), registry.getInstance(UiExecutor.class), registry.getInstance(DataCollection.class));
    }
}
