/*
 * Adapts an Android SQLiteDatabase to the SqlDatabase interface. Transaction and exec calls pass
 * straight through. Queries go through rawQueryWithFactory with a CursorFactoryImpl, so each
 * SqlQuery binds its own arguments.
 */
package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import sql.SqlDatabase;
import sql.SqlQuery;

public final class SqliteDatabaseWrapper implements SqlDatabase {

    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    public final SQLiteDatabase database;

    public SqliteDatabaseWrapper(SQLiteDatabase database) {

        this.database = database;
    }

    /**
     * Android commits a transaction at endTransaction only if setTransactionSuccessful was called
     * after beginTransaction; otherwise it rolls back.
     */
    public final void beginTransaction() {

        this.database.beginTransaction();
    }

    public final void endTransaction() {

        this.database.endTransaction();
    }

    public final void execSql(String sql) {

        this.database.execSQL(sql);
    }

    @Override
    public final void close() {

        this.database.close();
    }

    public final Cursor query(SqlQuery query) {

        CursorFactoryImpl factory = new CursorFactoryImpl(query, 0);
        String sql = query.getSql();
        // No selection args are passed because the query binds its values in the cursor factory.
        String[] args = EMPTY_STRING_ARRAY;

        return this.database.rawQueryWithFactory(factory, sql, args, null);
    }

    public final Cursor rawQuery(String query) {

        // Plain SQL text is wrapped in SimpleQuery so it can use the same factory path as query.
        SimpleQuery simpleQuery = new SimpleQuery(query);

        return this.query(simpleQuery);
    }

    public final void setTransactionSuccessful() {

        this.database.setTransactionSuccessful();
    }

}
