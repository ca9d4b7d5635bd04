/*
 * Fetches font list pages and search results from a public font site as raw strings through the
 * shared HTTP client, and fetches a JSON token response decoded with kotlinx.serialization.
 */
package unnamed

import com.zalrirel.zfontcompose.NativeLib
import java.net.URLEncoder
import kotlinx.serialization.json.Json

class FontSquirrelClient(
    private val httpClient: HttpClient
) : FontSquirrelApi {
    override suspend fun fetchFontListPage(index: Int, page: Int): String {
        // Page 0 uses the bare list path, while page 3 becomes .../find_fonts/3; both then get the
        // local-download filter.
        val base = if (page == 0) {
            "https://www.fontsquirrel.com/fonts/list/find_fonts"
        } else {
            "https://www.fontsquirrel.com/fonts/list/find_fonts/${page}"
        }
        val url = "$base?filter[download]=local"
        return httpClient.get(url).string()
    }

    override suspend fun searchFonts(query: String): String {
        val url = "https://www.fontsquirrel.com" + String.format(
            "/fonts/list/find_fonts?q[term]=%s&q[search_check]=Y&filter[download]=local",
            URLEncoder.encode(query, "UTF-8")
        )
        return httpClient.get(url).string()
    }

    suspend fun fetchToken(): TokenResponse {
        // The request URL is produced by the native library.
        val url = NativeLib.validateToken(NativeLib.ပဒလ())
        val body = httpClient.get(url).string()
        return Json.decodeFromString(TokenResponse.serializer(), body)
    }
}
