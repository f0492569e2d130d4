/*
 * Database handle whose interface offers only close.
 */
package sql;

public interface SqlDatabase {
    void close();
}
