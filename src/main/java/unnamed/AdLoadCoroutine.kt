package unnamed

import com.google.android.gms.ads.nativead.NativeAd

class AdLoadCoroutine(private val kind: Int, private val holder: Holder) {

    suspend fun run(clearOnly: Boolean) {
        // kind 0 selects PageAdSource, 1 FontToolsViewModel, any other value FeedAdSource; a
        // holder of another type throws ClassCastException.
        val (cache, context) = when (kind) {
            0 -> holder as PageAdSource
            1 -> holder as FontToolsViewModel
            else -> holder as FeedAdSource
        }.let {
            when (it) {
                is PageAdSource -> it.nativeAd to it.context
                is FeedAdSource -> it.nativeAd to it.context
                else -> { val f = it as FontToolsViewModel; f.nativeAd to f.context }
            }
        }

        // The current ad is disposed before the slot is cleared.
        val prev = cache.value as NativeAd?
        prev?.a()
        cache.value = null
        if (clearOnly) return
        // Load again until the result is stored without a concurrent change in between.
        while (true) {
            // Snapshot taken before loading, so the store is retried only if the slot changed
            // meanwhile; a failed load stores null.
            val v = cache.value as NativeAd?
            val next = NativeAdFetcher(context).load("ca-app-pub-0000000000000000/0000000000")
                .getOrNull()
            if (cache.compareAndSet(v, next)) return
        }
    }
}
