/*
 * Every method passes its arguments plus a fixed integer to JniLib1575339859 and returns that
 * call's result, cast where needed, so no logic runs in Java. PwdInputEditText calls
 * isRunningInEmualtor during setup and kills its process when it returns true.
 */
package com.galtaria.lib_safakeyboard;

import android.content.Context;
import android.view.View;

import com.bangcle.andJni.JniLib1575339859;

public class DeviceUtil {
	
	public static int dp2px_HeightAdaptive(Context context, float dp){
		return JniLib1575339859.cI(context,dp, 133);
	}

	public static int dp2px_WidthAdaptive(Context context, float dp) {
		return JniLib1575339859.cI(context,dp, 134);
	}

	public static String getProp(Context context, String property) {
		return (String) JniLib1575339859.cL(context,property, 135);
	}

	public static void hideSystemKeyboard(View view) {
		 JniLib1575339859.cV(view, 136);
	}

	public static boolean isRunningInEmualtor() {
		return com.bangcle.andJni.JniLib1575339859.cZ(137);
	}

	public static void showSystemKeyboard(View view) {
		 JniLib1575339859.cV(view, 138);
	}
}
