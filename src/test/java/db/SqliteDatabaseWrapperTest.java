/*
 * Checks under Robolectric that SqliteDatabaseWrapper passes SQL, transactions, raw and bound
 * queries, and close through to an in-memory SQLiteDatabase.
 */
package db;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sql.SqlQuery;

@RunWith(RobolectricTestRunner.class)
public class SqliteDatabaseWrapperTest {
    /**
     * Joins the first column of each row with spaces and closes the cursor; a query with no rows
     * gives an empty string.
     */
    private static String column(Cursor c) {
        StringBuilder s = new StringBuilder();
        while (c.moveToNext()) s.append(c.getString(0)).append(' ');
        c.close();
        return s.toString().trim();
    }

    @Test
    public void sqlRunsThroughTheWrapper() {
        // A null path gives an in-memory database.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        SqliteDatabaseWrapper db = new SqliteDatabaseWrapper(database);
        db.execSql("CREATE TABLE t (n INTEGER)");
        db.beginTransaction();
        db.execSql("INSERT INTO t VALUES (1), (2), (3)");
        db.setTransactionSuccessful();
        db.endTransaction();
        // This transaction is never marked successful, so ending it rolls back the insert of 9,
        // and the query below sees only 1 2 3.
        db.beginTransaction();
        db.execSql("INSERT INTO t VALUES (9)");
        db.endTransaction();
        assertEquals("1 2 3", column(db.rawQuery("SELECT n FROM t ORDER BY n")));
        // the query binds its argument before the cursor is built
        assertEquals("2 3", column(db.query(new SqlQuery() {
            public String getSql() {
                return "SELECT n FROM t WHERE n >= ? ORDER BY n";
            }

            public void bind(QueryWrapper query) {
                // Binds 2 to the first placeholder (indexes start at 1), so only 2 and 3 pass n >=
                // 2.
                query.program.bindLong(1, 2);
            }
        })));
        // The assert below checks that closing the wrapper also closed the database it wraps.
        db.close();
        assertFalse(database.isOpen());
    }
}
