/*
 * Lazily created singleton that reads database settings from a properties file and opens one JDBC
 * connection with auto-commit off. It keeps a single PreparedStatement and ResultSet that all
 * callers share. createPreparedStatements must run before getResults, autoGenratePrimaryKey,
 * deleteOpenDatabase or insertOpenDataBase, because each of them executes the current statement.
 * closeConnection commits the pending transaction and drops the statement. Most failures are
 * printed and reported as false, null or a default key instead of being thrown.
 */
package talvador;

import com.mysql.jdbc.exceptions.jdbc4.CommunicationsException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class DBConnection{

    private Connection connection = null;
    private PreparedStatement statement = null;
    private ResultSet resultSet = null;
    private String dbUrl=null, user = null, password = null,host,driver,databasename;
    /**
     * Created on the first getInstance call and returned unchanged after that.
     */
    private static DBConnection dbcn ;
    private String port, rdbms;
    private int primaryKey,rdbmsno ;

    /**
     * Properties must load before initConnections, which reads driver, host, port and credentials
     * from fields set by initProperties. If the file is missing, the exception is printed, the
     * connection stays null, and getConnectionStatus reports false.
     */
    private DBConnection(){
        try{

            loadProperties();
            initConnections();

        }catch(FileNotFoundException ex){
            System.out.println(ex.getMessage());
        }catch(IOException ex){
            System.out.println(ex.getMessage());
        }

    }

    public static DBConnection getInstance(){

        if(dbcn==null){
            dbcn = new DBConnection();
        }

        return dbcn;
    }

    public boolean initConnections(){
        try {
        System.out.println(driver);
            // A missing driver property makes this throw; the generic catch prints it and the
            // method returns false.
            Class.forName(driver).newInstance();

            dbUrl = getDBURL(rdbms,host,port,user,password,databasename, rdbmsno);

            System.out.print("Connection is going to happen with"+dbUrl);
            connection = DriverManager.getConnection(dbUrl, user, password);

                    // With auto-commit off, inserts and deletes take effect only when
                    // closeConnection commits.
                    connection.setAutoCommit(false);

            return true;

        } catch(CommunicationsException e){
            JOptionPane.showMessageDialog(null, e.getMessage()+"\nCan't make connection with "+ dbUrl +"\nPlease check the machine where you have installed and configured database.");
            return false;

        }catch(Exception ex){
            System.out.println(ex.getMessage());
        }
        return false;
        
    }

      public boolean getConnectionStatus() {
        boolean status = false;
        if (connection == null) {
            return status;
        }
        try {
            // A timeout of 0 means the validity check waits with no time limit.
            status = connection.isValid(0);
        } catch (SQLException ex) {
            Logger.getLogger(DBConnection.class.getName()).log(Level.SEVERE, null, ex);
        }
        return status;
    }

    /**
     * Scrollable statement so autoGenratePrimaryKey can jump to the last row. On SQLException the
     * previous statement is dropped and false is returned.
     */
    public boolean createPreparedStatements(String query){

            try {
                 statement = connection.prepareStatement(query,ResultSet.TYPE_SCROLL_SENSITIVE,
		ResultSet.CONCUR_UPDATABLE);
            } catch (SQLException ex) {
                System.out.println(ex.getMessage());
                statement = null;
                return false;
            }

        return true;
    }

    /**
     * The connection itself stays open so the singleton can be reused. The commit runs first, so
     * if no statement was prepared the commit still happens and false is returned.
     */
    public boolean closeConnection(){
        try {

            connection.commit();
            statement.close();
            
            resultSet = null;
            statement = null;
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            return false;
        }

        return true;
    }


    public void loadProperties() throws FileNotFoundException, IOException{
        // This relative path resolves against the parent of the process's working directory.
        FileInputStream propFile = new FileInputStream("../OpenControl.txt");
        Properties p = new Properties(); 
        try {
            p.load(propFile);
        } finally {
            propFile.close();
        }
        initProperties(p);
    }

    public void initProperties(Properties p){
        rdbms = p.getProperty("rdbms");
        host=p.getProperty("host");

        port=p.getProperty("port");

        user=p.getProperty("user");
        driver=p.getProperty("driver");
        password=p.getProperty("password");

        databasename=p.getProperty("databasename");

        // A missing or non-numeric rdbmsno throws NumberFormatException, which the constructor's
        // catches do not handle.
        rdbmsno=Integer.parseInt(p.getProperty("rdbmsno"));

        System.out.println(host+port+user+databasename+driver+rdbmsno);
    }
   
    public String getDBURL( String rdbms , String host , String port , String user , String password , String databasename ,int rdbmsno ){

        switch(rdbmsno){
            case 1:
                dbUrl="jdbc:jtds:sqlserver://"+host+":"+port+"/"+databasename;
               break;
            case 2:
                dbUrl="jdbc:mysql://"+host+":"+port+"/"+databasename;
                break;
            case 3:
                dbUrl="jdbc:oracle:thin:@"+host+":"+port+"/"+databasename;
                break;
            case 4:
                dbUrl="jdbc:postgresql://"+host+":"+port+"/"+databasename;
                break;
        }

        return dbUrl;
    }

    public synchronized ResultSet getResults(){

        try {
            // Overwrites the shared resultSet field, so a caller holding the earlier result set
            // shares state with the next query on this statement.
            resultSet = statement.executeQuery();
            return resultSet;
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }

        return null;
    }

    /**
     * Expects a query whose last row holds the highest key in column 1. For "41" it returns 42,
     * and 1 when there are no rows or the query fails.
     */
    public int autoGenratePrimaryKey(){
        // Reset on each call so a key from an earlier call is never returned.
        primaryKey=1;
        
        try {
            resultSet= statement.executeQuery();
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            return primaryKey;
        }

        try {
            if (resultSet.last()) {
                primaryKey=Integer.parseInt(resultSet.getString(1))+1;
            }
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }

        return primaryKey;
    }

    public boolean deleteOpenDatabase(){
        try {
            // The change remains uncommitted until closeConnection.
            statement.executeUpdate();
            return true;
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        return false;

    }

    public boolean insertOpenDataBase(){
        try {
            // True means the update ran without an exception, whatever the row count; the message
            // below prints on every success.
            statement.executeUpdate();

            System.out.print("No such Depid exist in record....");
            return true;
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }

        return false;
    }

   

}
