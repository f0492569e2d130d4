package db;

import sql.SqlQuery;

/**
 * The plain SqlQuery of SqliteDatabaseWrapper.rawQuery: its SQL with nothing to bind.
 */
public final class SimpleQuery implements SqlQuery {
    public final String sql;

    public SimpleQuery(String sql) {
        this.sql = sql;
    }

    @Override
    public final String getSql() {
        return sql;
    }

    @Override
    public final void bind(QueryWrapper query) {
    }
}
