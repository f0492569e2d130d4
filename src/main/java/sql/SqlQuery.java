/*
 * A query given as SQL text plus a step that binds its arguments.
 */
package sql;

import db.QueryWrapper;

public interface SqlQuery {
    String getSql();

    void bind(QueryWrapper query);
}
