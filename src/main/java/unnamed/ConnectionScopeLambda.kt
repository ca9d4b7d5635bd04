/*
 * Wraps block, both flags, kind and database in a ConnectionBlock and runs it through
 * database.useConnection with the same inTransaction flag, returning that call's result.
 */
package unnamed

final class ConnectionScopeLambda(
    val kind: Int,
    val database: DatabaseHolder,
    val inTransaction: Boolean,
    val readOnly: Boolean,
    val block: BinaryAction,
) : suspend (TaskScope) -> Any? {

    override suspend fun invoke(scope: TaskScope): Any? {
        val connectionBlock = ConnectionBlock(
            readOnly,
            inTransaction,
            database,
            null,
            block,
            kind
        )

        return database.useConnection(inTransaction, connectionBlock)
    }
}
