/*
 * Two string helpers: the member path ending built from the signed-in user id in UserSp, and a
 * phone number masked for display.
 */
package com.alsavo.yrjwash.util;

import android.text.TextUtils;
import android.util.Base64;

import com.alsavo.yrjwash.model.sp.UserSp;

import java.nio.charset.Charset;

/**
 * 文本处理
 */
public class TextUtil {

    /**
     * Path ending the H5 pages take the member from: "/mop/" followed by the Base64 of the user
     * id, e.g. id "123" gives "/mop/MTIz". Signed out, it is "/mop/" alone, as HelpPageActivity
     * builds it for a signed-out user.
     */
    public static String M_idBase64code() {
        String m_id = UserSp.getInstance().getKEY_USER_ID();
        if (TextUtils.isEmpty(m_id)) {
            return "/mop/";
        }
        // NO_WRAP keeps a trailing newline out of the path.
        return "/mop/" + Base64.encodeToString(m_id.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * 手机号中间四位打星号: "13812345678" gives "138****5678"; anything shorter than 11
     * characters is returned as it is.
     */
    public static String phoneJiaXingXing(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Only the first three characters and everything from index 7 on are kept: a 12-character
        // "138123456789" gives "138****56789".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
