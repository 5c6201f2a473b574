package com.alsavo.yrjwash.util;

/**
 * 图形验证码工具
 * <p>
 * The log-in screen holds a field of this type but takes its image code from the server
 * (MyUrl_yzm getCodeKey), so the class has no members in use.
 */
public class CodeUtils {
}
