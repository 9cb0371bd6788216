/*
 * Tests DBConnection, a shared instance from getInstance, against the live database named in
 * ../OpenControl.txt. Each test prepares SQL with createPreparedStatements, runs it with
 * insertOpenDataBase, deleteOpenDatabase, getResults or autoGenratePrimaryKey, then closes the
 * connection. The script table is emptied before every test, so key and row-count checks start
 * from no rows.
 */
package talvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;

public class DBConnectionTest {

    DBConnection db = DBConnection.getInstance();

    @Before
    public void emptyScriptTable() {
        db.createPreparedStatements("delete from script");
        db.deleteOpenDatabase();
        db.closeConnection();
    }

    @Test
    public void buildsTheUrlOfEachDatabase() {
        // User and password never appear in an expected URL; only the type's prefix, host, port
        // and database name do.
        assertEquals("jdbc:jtds:sqlserver://h:1/d", db.getDBURL("mssql", "h", "1", "u", "p", "d", 1));
        assertEquals("jdbc:mysql://h:1/d", db.getDBURL("mysql", "h", "1", "u", "p", "d", 2));
        assertEquals("jdbc:oracle:thin:@h:1/d", db.getDBURL("oracle", "h", "1", "u", "p", "d", 3));
        assertEquals("jdbc:postgresql://h:1/d", db.getDBURL("postgresql", "h", "1", "u", "p", "d", 4));
    }

    @Test
    public void primaryKeyIsOneMoreThanTheHighest() {
        db.createPreparedStatements("select id from script order by id");
        assertEquals(1, db.autoGenratePrimaryKey());
        // The ids go in as 41 then 3. The select orders by id, and the expected key 42 is 41 + 1,
        // the highest id plus one, not the last id inserted.
        db.createPreparedStatements("insert into script values (41, 'a', 0, 1), (3, 'b', 0, 1)");
        db.insertOpenDataBase();
        db.createPreparedStatements("select id from script order by id");
        assertEquals(42, db.autoGenratePrimaryKey());
        db.closeConnection();
    }

    @Test
    public void insertIsCommittedAndDeleteRemovesIt() throws Exception {
        db.createPreparedStatements("insert into script values (7, 'a', 1, 0)");
        assertTrue(db.insertOpenDataBase());
        assertTrue(db.closeConnection());
        // Counting on a separate connection shows that the insert was committed, not only visible
        // on DBConnection's own connection.
        assertEquals(1, rowsOnNewConnection(7));

        db.createPreparedStatements("delete from script where id=7");
        assertTrue(db.deleteOpenDatabase());
        db.closeConnection();
        assertEquals(0, rowsOnNewConnection(7));
    }

    @Test
    public void failingStatementsReturnFalse() {
        db.createPreparedStatements("insert into nosuchtable values (1)");
        assertFalse(db.insertOpenDataBase());
        db.createPreparedStatements("delete from nosuchtable");
        assertFalse(db.deleteOpenDatabase());
        db.closeConnection();
    }

    @Test
    public void failuresDoNotReuseAnEarlierStatementOrResult() {
        db.createPreparedStatements("select 41");
        db.getResults();
        // A null statement must fail and clear the earlier 'select 41', so getResults gives null
        // and the insert gives false instead of reusing it.
        assertFalse(db.createPreparedStatements(null));
        assertNull(db.getResults());
        assertFalse(db.insertOpenDataBase());

        db.createPreparedStatements("select 41");
        db.getResults();
        // Once this prepare fails, the key is 1, as for an empty result, not 42 from the earlier
        // 'select 41'.
        db.createPreparedStatements("select id from nosuchtable");
        assertEquals(1, db.autoGenratePrimaryKey());
        db.closeConnection();
    }

    private int rowsOnNewConnection(int id) throws Exception {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream("../OpenControl.txt")) {
            p.load(in);
        }
        // User and password are null here because the URL holds only type, host, port and
        // database; the credentials go to getConnection.
        String url = db.getDBURL(p.getProperty("rdbms"), p.getProperty("host"), p.getProperty("port"), null, null,
                p.getProperty("databasename"), Integer.parseInt(p.getProperty("rdbmsno")));
        try (Connection c = DriverManager.getConnection(url, p.getProperty("user"), p.getProperty("password"));
                PreparedStatement st = c.prepareStatement("select count(*) from script where id=?")) {
            st.setInt(1, id);
            ResultSet rs = st.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
    }
}
