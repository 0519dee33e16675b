/*
 * Mapper that treats its input as a list of sources and returns ClickObservable.zipIterable over
 * them with the stored zipper and the default buffer size.
 */
package android.app;

import java.util.List;

public final class ZipListFunction<T, R> implements Mapper {
   public final Mapper<? super Object[], ? extends R> zipper;

   public ZipListFunction(Mapper<? super Object[], ? extends R> zipper) {
      this.zipper = zipper;
   }

   @Override
   public Object apply(Object sources) throws Exception {
      return ClickObservable.zipIterable((List) sources, this.zipper, false, ClickObservable.bufferSize());
   }
}
