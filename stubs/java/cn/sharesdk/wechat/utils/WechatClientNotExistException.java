// Stand-in for ShareSDK 2.x (cn.sharesdk.wechat.utils.WechatClientNotExistException): the error WeChat sign-in
// reports when no WeChat client is installed.
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
}
