/*
 * Serves image requests for URIs that point into the app's packaged assets. canHandle accepts file
 * URIs whose first path segment is android_asset, and load opens that asset as a stream and
 * reports it as loaded from disk.
 */
package android.app;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

public class AssetUriFetcher extends ImageRequestHandler {
    public AssetManager assetManager;
    public final Object lock = new Object();
    public final Context context;

    public AssetUriFetcher(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandle(ImageRequest request) {
        Uri uri = request.uri;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public ImageRequestHandler.Result load(ImageRequest request, int flags) throws IOException {
        // The asset manager is fetched from the context on the first load only, under the lock.
        if (this.assetManager == null) {
            synchronized (this.lock) {
                if (this.assetManager == null) {
                    this.assetManager = this.context.getAssets();
                }
            }
        }
        // Drops the "file:///android_asset/" prefix to get the asset path.
        Source source = BindingUtil.toSource(this.assetManager.open(request.uri.toString().substring(22)));
        return new ImageRequestHandler.Result(source, ImageLoader.LoadedFrom.DISK);
    }
}
