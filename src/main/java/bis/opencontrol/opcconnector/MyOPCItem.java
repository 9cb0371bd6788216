package bis.opencontrol.opcconnector;

import java.io.Serializable;
import java.util.Date;

/**
 * One OPC item and its live value, passed over RMI by ReceiveDataInterface.
 */
public class MyOPCItem implements Serializable {

    public String groupName, serverIP, progID, itemID;
    public Object value;
    public Date timestamp;
    public short quality;
}
