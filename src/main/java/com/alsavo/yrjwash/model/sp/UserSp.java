/*
 * Holds the user's session and profile data in a SecuritySharedPreference file named
 * "security_prefs", opened in private mode: token, id, account, account and password types,
 * avatar, nickname, sex, an update version and a first-login flag. Each getter reads with a
 * fallback, and each setter puts one value through a single shared editor and applies it at once.
 * setData writes a whole login result, and removeAll drops the session keys with one apply.
 * Callers normally reach it through getInstance, which builds one shared object.
 */
package com.alsavo.yrjwash.model.sp;

import android.content.Context;

import com.alsavo.yrjwash.base.BaseApp;
import com.alsavo.yrjwash.util.SecuritySharedPreference;

public class UserSp  {


    /**
     * 是否登录
     */
    private final String KEY_IS_LOGIN = "is_login";
    /**
     * 用户ID
     */
    private final String KEY_USER_ID = "m_id";
    /**
     * 用户账号
     */
    private final String KEY_USER_ACCOUNT = "account";
    /**
     * 账号类型
     */
    private final String ACCOUNT_STYLE ="account_style";
    /**
     * 密码类型
     */
    private final String PASSWORD_STYLE ="password_style";
    /**
     * 用户头像
     */
    private final String HEAD_PIC_URL ="head_pic_url";
    /**
     * 用户昵称
     */
    private final String NIKE_NAME ="nike_name";
    /**
     * 用户性别
     */
    private final String SEX ="sex";
    private String UPADTE_VERSION ="upadte_version";
    private final String ARRAY2="array2";
    private final String Token="token";
    private final String FIRSTLOGIN="login";
    private static UserSp userSp;
    /**
     * The constructor creates this editor and every setter reuses it. Each setter calls apply
     * right after its put, so no change waits for a later write.
     */
    private SecuritySharedPreference securitySharedPreference ;
    private SecuritySharedPreference.SecurityEditor securityEditor ;

    public UserSp(Context context){
        securitySharedPreference = new SecuritySharedPreference(context,"security_prefs",Context.MODE_PRIVATE);
        securityEditor = securitySharedPreference.edit();
    }


    public String getToken() {
        return securitySharedPreference.getString(Token,"");
    }


    public void setToken(String token) {
        securityEditor.putString(Token,token);
        securityEditor.apply();
    }
    public boolean getFIRSTLOGIN() {
        // The fallback is true, so a user with no stored value is treated as logging in for the
        // first time.
        return securitySharedPreference.getBoolean(FIRSTLOGIN, true);
    }

    public void setFIRSTLOGIN(boolean login) {
        securityEditor.putBoolean(FIRSTLOGIN,login);
        securityEditor.apply();
    }
    public String getARRAY2() {
        return securitySharedPreference.getString(ARRAY2, "");
    }

    public void setARRAY2(String array) {
        securityEditor.putString(ARRAY2,array);
        securityEditor.apply();
    }
    public String getUPADTE_VERSION() {
        return securitySharedPreference.getString(UPADTE_VERSION,"");
    }

    public void setUPADTE_VERSION(String version) {
        securityEditor.putString(UPADTE_VERSION,version);
        securityEditor.apply();
    }
    /**
     * Every field goes through the shared instance from getInstance() rather than through this
     * object. Each setter applies on its own, so these are seven separate writes. Nickname and sex
     * are not set here.
     */
    public void setData(boolean keyIsLogin, String keyUserId,String userAccount,int accountStyle,int passwordStyle,String headPicUrl,String token) {
        UserSp.getInstance().setKEY_IS_LOGIN(keyIsLogin);
        UserSp.getInstance().setKEY_USER_ID(keyUserId);
        UserSp.getInstance().setKEY_USER_ACCOUNT(userAccount);
        UserSp.getInstance().setACCOUNT_STYLE(accountStyle);
        UserSp.getInstance().setPASSWORD_STYLE(passwordStyle);
        UserSp.getInstance().setHEAD_PIC_URL(headPicUrl);
        UserSp.getInstance().setToken(token);
    }
    
    public void setSEX(String sex) {
        securityEditor.putString(SEX,sex);
        securityEditor.apply();
    }

    public String getSEX(){
        return securitySharedPreference.getString(SEX,"");
    }

    public void setNIKE_NAME(String nike_name) {
        securityEditor.putString(NIKE_NAME,nike_name);
        securityEditor.apply();
    }

    public String getNIKE_NAME(){
        return securitySharedPreference.getString(NIKE_NAME,"");
    }
    
    public void setHEAD_PIC_URL(String headPicUrl) {
        securityEditor.putString(HEAD_PIC_URL,headPicUrl);
        securityEditor.apply();
    }

    public String getHEAD_PIC_URL(){
        return securitySharedPreference.getString(HEAD_PIC_URL,"");
    }
    
    public void setPASSWORD_STYLE(int password_style) {
        securityEditor.putInt(PASSWORD_STYLE,password_style);
        securityEditor.apply();
    }
    
    public int getPASSWORD_STYLE(){
        // Falls back to 0 when nothing is stored; getACCOUNT_STYLE uses the same fallback.
        return securitySharedPreference.getInt(PASSWORD_STYLE,0);
    }
    
    public void setACCOUNT_STYLE(int account_style) {
        securityEditor.putInt(ACCOUNT_STYLE,account_style);
        securityEditor.apply();
    }
    
    public int getACCOUNT_STYLE(){
        return securitySharedPreference.getInt(ACCOUNT_STYLE,0);
    }
    
    
    public void setKEY_USER_ID(String keyUserId) {
        securityEditor.putString(KEY_USER_ID,keyUserId);
        securityEditor.apply();
    }

    public String getKEY_USER_ID(){
        return securitySharedPreference.getString(KEY_USER_ID,"");
    }


    public void setKEY_IS_LOGIN(boolean keyIsLogin) {
        securityEditor.putBoolean(KEY_IS_LOGIN,keyIsLogin);
        securityEditor.apply();
    }
    public boolean getKEY_IS_LOGIN() {
        // The fallback is false, so a fresh install reads as logged out until
        // setKEY_IS_LOGIN(true) is called.
        return securitySharedPreference.getBoolean(KEY_IS_LOGIN,false);
    }

    public void setKEY_USER_ACCOUNT(String keyUserAccount) {
        securityEditor.putString(KEY_USER_ACCOUNT,keyUserAccount);
        securityEditor.apply();
    }
    public String getKEY_USER_ACCOUNT() {
        return securitySharedPreference.getString(KEY_USER_ACCOUNT,"");
    }

    /**
     * Lazily builds one instance on the application context. Both overloads share the userSp field
     * and lock on UserSp.class.
     */
    public static final UserSp getInstance() {
        if (userSp == null) {
            synchronized (UserSp.class) {
                if (userSp == null) {
                    userSp = new UserSp(BaseApp.getApp());
                }
            }
        }

        return userSp;
    }

    /**
     * The context is used only if no instance exists yet.
     */
    public static final UserSp getInstance(Context context) {
        if (userSp == null) {
            synchronized (UserSp.class) {
                if (userSp == null) {
                    userSp = new UserSp(context);
                }
            }

        }
        return userSp;
    }
    public void clearAll() {
    }

    /**
     * Removes the eleven session and profile keys and applies once. FIRSTLOGIN is not among them,
     * so the first-login flag survives this call.
     */
    public void removeAll() {
        securityEditor.remove(KEY_IS_LOGIN);
        securityEditor.remove(KEY_USER_ID);
        securityEditor.remove(KEY_USER_ACCOUNT);
        securityEditor.remove(ACCOUNT_STYLE);
        securityEditor.remove(PASSWORD_STYLE);
        securityEditor.remove(HEAD_PIC_URL);
        securityEditor.remove(NIKE_NAME);
        securityEditor.remove(SEX);
        securityEditor.remove(UPADTE_VERSION);
        securityEditor.remove(ARRAY2);
        securityEditor.remove(Token);
        securityEditor.apply();
    }
}
