/*
 * Keeps the Room database and a query cache; the constructor throws NullPointerException for a
 * null database, via getClass.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class WorkDaoImpl implements WorkDao {
    public final DatabaseHolder __db;
    public final FlowUtils queryCache;

    public WorkDaoImpl(WorkDatabase_Impl __room_database) {
        __room_database.getClass();
        this.__db = __room_database;
        this.queryCache = new FlowUtils(6);
    }
}
