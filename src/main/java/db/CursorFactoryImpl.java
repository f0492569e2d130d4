/*
 * Cursor factory through which an SqlQuery binds its own arguments, wrapped in a QueryWrapper,
 * onto the compiled SQLiteQuery whenever SQLite requests a cursor. It then returns a plain
 * SQLiteCursor over that query.
 */
package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import sql.SqlQuery;

public final class CursorFactoryImpl implements SQLiteDatabase.CursorFactory {

    /**
     * Chooses a switch branch in newCursor; both branches currently bind and build the cursor the
     * same way.
     */
    public final int type;
    public final SqlQuery callback;

    public CursorFactoryImpl(SqlQuery query, int type) {

        this.type = type;
        this.callback = query;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {

        // The query binds its arguments before the cursor is created.
        switch (this.type) {
            case 0:
                this.callback.bind(new QueryWrapper(query));

                return new SQLiteCursor(masterQuery, editTable, query);

            default:
                this.callback.bind(new QueryWrapper(query));

                return new SQLiteCursor(masterQuery, editTable, query);

        }


    }
}
