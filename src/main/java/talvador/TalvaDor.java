/*
 * Shows script results in a Swing table: runScripts reads rows from SelectScriptDB and hands each
 * id and script text to a ScriptEngine built around a TalvaDorCallBack on this frame.
 * addScriptValueToTable appends one row per value, and main fills the table before showing the
 * window.
 */
package talvador;

import bis.opencontrol.scriptInterface.ScriptEngine;

import java.sql.ResultSet;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The TalvaDor browser: a table of the script values that TalvaDorCallBack hands on.
 */
public class TalvaDor extends JFrame {

    /**
     * Starts with zero rows; the column order here must match the array order in
     * addScriptValueToTable.
     */
    DefaultTableModel model = new DefaultTableModel(
            new Object[]{"ID", "Value", "Timestamp", "Quality", "Request ID"}, 0);

    public TalvaDor() {
        super("TalvaDor");
        add(new JScrollPane(new JTable(model)));
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        pack();
    }

    public void addScriptValueToTable(String id, String value, Date timestamp, short quality, int requestID) {
        model.addRow(new Object[]{id, value, timestamp, quality, requestID});
    }

    /**
     * Runs each selected script; the engine reports its value through TalvaDorCallBack into the table.
     */
    public void runScripts() {
        try {
            SelectScriptDB select = new SelectScriptDB();
            ResultSet rs = select.getSelectedScript();
            ScriptEngine engine = new ScriptEngine(new TalvaDorCallBack(this));
            // Pre-incremented in the loop, so three selected rows get request IDs 1, 2 and 3.
            int requestID = 0;
            while (rs.next()) {
                engine.runScript(rs.getString("id"), rs.getString("script"), ++requestID);
            }
            select.dispose();
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }

    public static void main(String[] args) {
        TalvaDor talvaDor = new TalvaDor();
        talvaDor.runScripts();
        talvaDor.setVisible(true);
    }
}
