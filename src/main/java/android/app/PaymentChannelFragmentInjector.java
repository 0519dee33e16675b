package android.app;

import com.valdenia.dsl.presentation.payment.PaymentChannelFragment;

/**
 * Fills the injected members of a PaymentChannelFragment instance.
 */
public interface PaymentChannelFragmentInjector {
  void inject(PaymentChannelFragment fragment);
}
