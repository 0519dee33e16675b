/*
 * Callbacks for a document removed or updated at a list position.
 */
package android.app;

public interface DocumentListener {
    void onDocumentRemoved(ProductDocument item, int position);

    void onDocumentUpdated(ProductDocument item, int position, boolean explicitlySelect);
}
