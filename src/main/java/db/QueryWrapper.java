package db;

import android.database.sqlite.SQLiteProgram;

/**
 * The compiled program that an SqlQuery binds its arguments to.
 */
public final class QueryWrapper {
    public final SQLiteProgram program;

    public QueryWrapper(SQLiteProgram program) {
        this.program = program;
    }
}
