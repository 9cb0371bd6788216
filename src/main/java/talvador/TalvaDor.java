package talvador;

import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The TalvaDor browser: a table of the script values that TalvaDorCallBack hands on.
 */
public class TalvaDor extends JFrame {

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

    public static void main(String[] args) {
        new TalvaDor().setVisible(true);
    }
}
