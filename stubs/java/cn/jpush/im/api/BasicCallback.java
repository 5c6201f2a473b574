// Stand-in for JMessage (cn.jpush.im.api.BasicCallback): the answer to a JMessage call; code 0 is success.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
