/*
 * Wraps the key in a TextValue, looks it up through the owner's source, and passes a non-null
 * resolved result back to the owner.
 */
package unnamed

class RemoteLookupTask(
    private val owner: LookupOwner,
    private val key: String,
) {
    suspend operator fun invoke() {
        val source = owner.source
        val query = TextValue(key)
        val results = source.lookup(query).resolve()
        if (results != null) {
            owner.apply(results)
        }
    }
}
