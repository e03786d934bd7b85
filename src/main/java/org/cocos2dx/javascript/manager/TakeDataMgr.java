/*
 * Forwards game events: takeData sends the bare event name to both ThinkingDataMgr and
 * FireBaseMgr, and the typed variants go only to ThinkingDataMgr.
 */
package org.cocos2dx.javascript.manager;

import org.json.JSONObject;

public class TakeDataMgr {

    private static TakeDataMgr instance;

    private TakeDataMgr() {}

    public static TakeDataMgr getInstance() {
        if (instance == null) instance = new TakeDataMgr();
        return instance;
    }

    public void takeData(String eventName){
        ThinkingDataMgr.getInstance().logEvent(eventName);
        FireBaseMgr.getInstance().logEvent(eventName);
    }

    /**
     * The int goes under the fixed key "label", and takeDataString uses "valuestr".
     */
    public void takeDataInt(String eventName,int label){
        ThinkingDataMgr.getInstance().logEvent(eventName,"label",label);
    }

    public void takeDataObject(String eventName,JSONObject properties){
        ThinkingDataMgr.getInstance().logEvent(eventName,properties);
    }

    public void takeDataString(String eventName,String stringValue){
        ThinkingDataMgr.getInstance().logEvent(eventName,"valuestr",stringValue);
    }



}
