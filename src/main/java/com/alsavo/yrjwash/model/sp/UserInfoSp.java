/*
 * Stores the most recently used city as a string in the "userinfo" preference store, reached
 * through a lazily created shared instance.
 */
package com.alsavo.yrjwash.model.sp;

import android.content.Context;

import com.alsavo.yrjwash.base.BaseApp;
import com.alsavo.yrjwash.base.BaseSharePreference;

public class UserInfoSp extends BaseSharePreference {
    private static UserInfoSp userInfoSp;
    public final String LATELY_CITY="lately_city";
    public UserInfoSp(Context context) {
        super(context,"userinfo");
    }
    public String getLATELY_CITY() {
        // Returns an empty string when no city has been saved.
        return getValue(LATELY_CITY,"");
    }

    public void setLATELY_CITY(String lately_city) {
        setValue(LATELY_CITY,lately_city);
    }
    /**
     * Creates the instance once with BaseApp's application context. The lock is taken on the
     * UserSp class object, the same one UserSp's own getInstance locks on.
     */
    public static final UserInfoSp getInstance() {
        if (userInfoSp == null) {
            synchronized (UserSp.class) {
                if (userInfoSp == null) {
                    userInfoSp = new UserInfoSp(BaseApp.getApp());
                }
            }
        }

        return userInfoSp;
    }

    /**
     * The passed context matters only for the first creation; after that the existing instance is
     * returned unchanged.
     */
    public static final UserInfoSp getInstance(Context context) {
        if (userInfoSp == null) {
            synchronized (UserSp.class) {
                if (userInfoSp == null) {
                    userInfoSp = new UserInfoSp(context);
                }
            }
        }

        return userInfoSp;
    }
}
