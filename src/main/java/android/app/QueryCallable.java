/*
 * When called, checks that the service's engine is initialized, then runs a three-string query on
 * the engine's database and returns its result.
 */
package android.app;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final MeasurementService service;
    public final String first;
    public final String second;
    public final String third;

    public QueryCallable(MeasurementService service, String first, String second, String third) {
        this.service = service;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() throws Exception {
        service.engine.checkInitialized();
        return service.engine.getDatabase().query(first, second, third);
    }
}
