/*
 * Seeds three scripts, runs TalvaDor against them and checks the rows its table receives, using
 * the shared DBConnection and the live script table.
 */
package talvador;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TalvaDorTest {

    @Test
    public void runsOnlyTheSelectedScriptsIntoTheTable() {
        DBConnection db = DBConnection.getInstance();
        db.createPreparedStatements("delete from script");
        db.deleteOpenDatabase();
        db.createPreparedStatements("insert into script values (1, 'a+1', 1, 1), (2, 'b', 0, 0), (3, 'c', 0, 1)");
        db.insertOpenDataBase();
        db.closeConnection();

        TalvaDor talvaDor = new TalvaDor();
        talvaDor.runScripts();

        // Script 3 is not selected. The value column holds the script text the engine reports, and
        // request IDs count from 1 in selection order.
        assertEquals(2, talvaDor.model.getRowCount());
        assertEquals("1", talvaDor.model.getValueAt(0, 0));
        assertEquals("a+1", talvaDor.model.getValueAt(0, 1));
        assertEquals(1, talvaDor.model.getValueAt(0, 4));
        assertEquals("2", talvaDor.model.getValueAt(1, 0));
        assertEquals("b", talvaDor.model.getValueAt(1, 1));
        assertEquals(2, talvaDor.model.getValueAt(1, 4));
        talvaDor.dispose();
    }
}
