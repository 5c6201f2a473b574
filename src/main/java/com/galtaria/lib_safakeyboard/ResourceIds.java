/*
 * Nine static int getters, one for each resource kind named in its method. Each passes the
 * Context, the name string and a distinct fixed integer to JniLib1575339859 and returns the int
 * result unchanged. No lookup runs in Java, so what an unknown name returns depends entirely on
 * that call.
 */
package com.galtaria.lib_safakeyboard;

import android.content.Context;

import com.bangcle.andJni.JniLib1575339859;

public class ResourceIds {
    public static int getArrayId(Context context, String str){
        return JniLib1575339859.cI(context,str, 124);
    }

    public static int getColorId(Context context, String str) {
        return JniLib1575339859.cI(context,str, 125);
    }

    public static int getDrawableId(Context context, String str) {
        return JniLib1575339859.cI(context,str, 126);
    }

    public static int getId(Context context, String str) {
        return JniLib1575339859.cI(context,str, 127);
    }

    public static int getLayoutId(Context context, String str) {
        return JniLib1575339859.cI(context,str, 128);
    }

    public static int getMipmapId(Context context, String str) {
        return JniLib1575339859.cI(context,str, 129);
    }

    public static int getRawId(Context context, String str) {
        return JniLib1575339859.cI(context,str, 130);
    }

    public static int getStringId(Context context, String str) {
        return JniLib1575339859.cI(context,str, 131);
    }

    public static int getStyleId(Context context, String str) {
        return JniLib1575339859.cI(context,str, 132);
    }
}
