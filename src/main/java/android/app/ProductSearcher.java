/*
 * Searches for a document with parameters, reporting to a listener.
 */
package android.app;

public interface ProductSearcher {
    void search(
            ProductDocument document,
            SearchParams params,
            SearchResultListener listener);
}
