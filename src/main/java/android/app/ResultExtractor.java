/*
 * Stateless singleton mapper that returns a LoadResultState's result; any other input type throws
 * ClassCastException.
 */
package android.app;

public final class ResultExtractor implements FieldMapper {
    public static final ResultExtractor INSTANCE = new ResultExtractor();

    @Override
    public final Object extract(Object data) {
        return ((LoadResultState) data).result;
    }
}
