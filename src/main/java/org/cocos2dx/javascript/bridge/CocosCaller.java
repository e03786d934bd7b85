/*
 * Returns results to the game script by evaluating JavaScript call strings through the Cocos
 * bridge. A video-ad outcome is sent as a boolean literal, and a billing map is sent as
 * ParamsUtil's object literal, for example {'productId':'coins_large'}.
 */
package org.cocos2dx.javascript.bridge;

import org.cocos2dx.javascript.util.ParamsUtil;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import java.util.Map;

// Java 调用游戏脚本
public class CocosCaller {

    public static void afterShowVideoAd(boolean isSuccess) {
        Cocos2dxJavascriptJavaBridge.evalString("CocosCaller.afterShowVideoAd(" + isSuccess + ")");
    }

    public static void billingResult(Map<String, Object> res) {
        Cocos2dxJavascriptJavaBridge.evalString("CocosCaller.billingResult(" + ParamsUtil.parseMapStr(res) + ")");
    }
}
