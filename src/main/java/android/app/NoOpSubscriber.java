/*
 * Single shared observer and subscription that ignores every value and completion and immediately
 * ends any subscription it is handed.
 */
package android.app;

import io.reactivex.disposables.Disposable;

public enum NoOpSubscriber implements
    li5<Object>, xi5<Object>, ni5<Object>, aj5<Object>, gi5, n26, Disposable {
  INSTANCE;

  @Override
  public void g(Object t) {
    // deliberately no op
  }

  @Override
  public void onError(Throwable t) {
    // Errors are not silently dropped; they are forwarded to tu4.N.
    tu4.N(t);
  }

  @Override
  public void onComplete() {
    // deliberately no op
  }

  @Override
  public void onSubscribe(Disposable d) {
    // Disposes each subscription the moment it arrives, so no further signals are expected.
    d.dispose();
  }

  @Override
  public void onNext(Object t) {
    // deliberately no op
  }

  @Override
  public void m(n26 s) {
    // Cancels each incoming subscription right away.
    s.cancel();
  }

  @Override
  public void i(long n) {
    // ignored
  }

  @Override
  public void cancel() {
    // ignoring this
  }

  @Override
  public void dispose() {
    // no op
  }
}
