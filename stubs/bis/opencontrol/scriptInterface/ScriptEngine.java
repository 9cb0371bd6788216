/*
 * Stand-in for the control system's script engine. It evaluates no script language: it reports
 * each script's own text as its value, with the current time and good quality.
 */
package bis.opencontrol.scriptInterface;

import java.util.Date;

public class ScriptEngine {

    private ScriptInterface callBack;

    public ScriptEngine(ScriptInterface callBack) {
        this.callBack = callBack;
    }

    public void runScript(String id, String script, int requestID) {
        callBack.sendScriptValue(id, script, new Date(), (short) 192, requestID);
    }
}
