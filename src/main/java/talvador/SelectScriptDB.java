/*
 * Reads script rows through the shared DBConnection singleton and reconnects first if the
 * connection is absent or invalid. getSelectedScript replaces the singleton's current statement.
 * dispose commits through closeConnection.
 */
package talvador;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SelectScriptDB {

    DBConnection conn = DBConnection.getInstance();
    ResultSet rs;

    public SelectScriptDB() throws FileNotFoundException, IOException {
        if (!conn.getConnectionStatus()) {
            conn.initConnections();
        }
    }

    public ResultSet getSelectedScript() throws SQLException {
        conn.createPreparedStatements("select * from script where type=1 or status=0");
        rs = conn.getResults();
        return rs;
    }

    public void dispose() {
        conn.closeConnection();
        // Only this object's reference is cleared; the singleton and its connection remain open.
        conn = null;
        rs = null;
    }
}
