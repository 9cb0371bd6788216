package bis.opencontrol.scriptInterface;

import java.util.Date;

/**
 * Receives the value of each script that the script engine runs.
 */
public interface ScriptInterface {

    public void sendScriptValue(String id, String value, Date timestamp, short quality, int requestID);
}
