/*
 * Declares the operations a client can call over Java RMI on an OPC connector service. They cover
 * reading live values for one MyOPCItem or a Vector of them, storing, fetching and removing item
 * collections keyed by an int id, writing values to tags, and querying license, permission and
 * tag-limit state. Every method throws RemoteException, which RMI requires of each method in a
 * Remote interface.
 */
package bis.opencontrol.opcconnector;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface ReceiveDataInterface extends Remote{

    public MyOPCItem getLiveValuesForThisRemoteItem(String groupName, String serverIP, String progID, String itemID) throws RemoteException;

    public MyOPCItem getLiveValuesForThisRemoteItem(MyOPCItem toSearch) throws RemoteException;

    public Vector<MyOPCItem> getLiveValuesForThisRemoteItem(Vector<MyOPCItem> toSearchVector) throws RemoteException;

    public void setItemsCollection(Vector<MyOPCItem> collection, int id, int dep_id, String user, int depid)  throws RemoteException;

    public int removeItemsCollection(int id)  throws RemoteException;

    public MyOPCItem sendValueToTag(MyOPCItem item, Object value) throws RemoteException;

    public void sendItemsCollection(Vector<MyOPCItem> cltn, Object[] vals) throws RemoteException;

    public int pingDAservice(String serverName) throws RemoteException;

    public Vector<MyOPCItem> getItemsCollection(int id) throws RemoteException;

    public String getLicenseMessage(int type) throws RemoteException;

    public void setLicenseMessage(int type, String msg) throws RemoteException;

    public Vector<MyOPCItem> getNullItemsCollection(int id) throws RemoteException;

    public void clearNullItemsCollection(int id) throws RemoteException;

    public int getPermission(String id,String servername) throws RemoteException;

    public int allowedTags() throws RemoteException;

    public boolean gotLicense() throws RemoteException;
}
