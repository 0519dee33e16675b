/*
 * Keeps an hy instance as its only field, as a uz.e implementation.
 */
package android.app;

public final class gy implements uz.e {
    public final hy a;

    public gy(hy apiClient) {
        this.a = apiClient;
    }
}
