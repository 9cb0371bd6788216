/*
 * Implements ScriptInterface by passing each script value, with its timestamp, quality and request
 * id, unchanged to the TalvaDor given at construction.
 */
package talvador;

import bis.opencontrol.scriptInterface.ScriptInterface;

import java.util.Date;

public class TalvaDorCallBack implements ScriptInterface{

    TalvaDor myBrowser;

    public TalvaDorCallBack(TalvaDor talvaDor){

        myBrowser = talvaDor;

    }
    public void sendScriptValue(String id, String value, Date timestamp,short quality,int requestID) {
        myBrowser.addScriptValueToTable(id, value, timestamp,quality,requestID);
    }

}
