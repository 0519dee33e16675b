package android.app

/**
 * Where the app's server calls go. The code's own URLs are the default; the system property
 * `dsl.server` (for instance `http://127.0.0.1:8080/`) sends them, path kept, to another server.
 */
object ServerSettings {
    private val override: String?
        get() = System.getProperty("dsl.server")?.takeIf { it.isNotBlank() }?.trimEnd('/')

    /** The given URL, on the configured server when one is set. */
    fun resolve(url: String): String {
        val server = override ?: return url
        val path = url.substringAfter("://").substringAfter('/', "")
        return "$server/$path"
    }
}
