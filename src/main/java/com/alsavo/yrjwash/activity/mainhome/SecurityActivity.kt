/*
 * Account and security screen: it sets the title and wires four clickable rows, one of which
 * deletes the account. While the screen is created, it reads the user id, account and nickname
 * from UserSp and stamps the current date. It then hex-encodes their concatenation into tk.
 * Deletion needs two confirmations before the presenter sends the id, that date and tk. On success
 * updateData clears the stored user, finishes the tracked activities and opens the login screen.
 * The other rows open the system app-details page, the password screen and the complaint screen.
 */
package com.alsavo.yrjwash.activity.mainhome

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alsavo.yrjwash.R
import com.alsavo.yrjwash.activity.unuse.ForgetPaswActivity
import com.alsavo.yrjwash.base.BaseActivity
import com.alsavo.yrjwash.entity.JzNetData.JzNetData
import com.alsavo.yrjwash.manager.ActivityLifecycleManage
import com.alsavo.yrjwash.model.sp.UserSp
import com.alsavo.yrjwash.netbase.iview.DeleteAccoutIView
import com.alsavo.yrjwash.netbase.netpresenter.DeleteAccountPresenter
import com.alsavo.yrjwash.util.Utils.encode2hex
import com.alsavo.yrjwash.util.Utils.getNowDate

import com.othershe.nicedialog.XDialog

import xhh.mvp.view.toast.XToast

class SecurityActivity : BaseActivity(), DeleteAccoutIView {
    override fun setLayoutId(): Int {
        return R.layout.activity_security
    }

    /**
     * Built during field initialisation with this activity as its view, so it exists before
     * onCreate runs.
     */
    var deletePresenter = DeleteAccountPresenter(this)

    /**
     * Left empty; the onCreate override below sets the content view and does all the setup
     * instead.
     */
    override fun create(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security)

        text_delete_account = findViewById(R.id.text_delete_account)
        text_modify_psd = findViewById(R.id.text_modify_psd)
        title_name_tv = findViewById(R.id.title_name_tv)
        text_complain = findViewById(R.id.text_complain)
        text_private = findViewById(R.id.text_private)
        title_name_tv.setText("账户与安全")
        mid = UserSp.getInstance().getKEY_USER_ID()
        // A null account or nickname keeps the default "0" or "待设置", so these placeholders go into
        // the token input. For id "12" and no stored account or nickname, that input is "120待设置"
        // plus the date.
        if (UserSp.getInstance().keY_USER_ACCOUNT != null) {
            account = UserSp.getInstance().keY_USER_ACCOUNT
        }
        if (UserSp.getInstance().nikE_NAME != null) {
            nickName = UserSp.getInstance().nikE_NAME
        }
        // restTime and tk are fixed once here, so a deletion confirmed much later still sends the
        // time from when the screen opened.
        restTime = getNowDate()
        tk = encode2hex(mid + account + nickName + restTime)

        System.out.println("")

        // The request is only sent from the second dialog's confirm button; both cancel buttons
        // carry no handler.
        text_delete_account.setOnClickListener {
            XDialog.newDialog().setBtn1("确定", object : XDialog.OnButtonClick {
                override fun buttonClick(it: View) {
                    XDialog.newDialog().setBtn1("确定", object : XDialog.OnButtonClick {
                        override fun buttonClick(it: View) {
                            // The id is read from UserSp again here rather than taken from mid,
                            // while restTime and tk come from onCreate.
                            deletePresenter.requestDelete(UserSp.getInstance().keY_USER_ID, restTime, tk)
                        }
                    }).setBtn2("取消").setTitle("请再次确认").show2bNoMsg(supportFragmentManager)
                }
            }).setBtn2("取消").setTitle("是否注销账户").setMsg(getResources().getString(R.string.dialogNotic)).show2b(supportFragmentManager)
        }
        text_private.setOnClickListener {
            startActivity(appDetailSettingIntent)
        }

        text_modify_psd.setOnClickListener {
            var intent = Intent(this, ForgetPaswActivity::class.java)
            // The stored account is passed under the extra key "phone".
            intent.putExtra("phone", UserSp.getInstance().keY_USER_ACCOUNT)
            startActivity(intent)
        }

        text_complain.setOnClickListener {
            var intent = Intent(this, ComplainActivity::class.java)
            startActivity(intent)
        }
    }

    var account = "0"
    var mid = ""
    var nickName = "待设置"
    lateinit var tk: String
    lateinit var restTime: String


    /**
     * Runs on a successful delete: the stored user is cleared first, then the tracked activities
     * are finished, and only then is the login screen started.
     */
    override fun updateData(jzNetData: JzNetData) {
        XToast.make("注销账户成功").show()
        UserSp.getInstance().removeAll()
        ActivityLifecycleManage.getInstance().finishAll()
        startActivity(Intent(this, MainLoginActivity::class.java))
    }

    /**
     * A new intent is built on every access. The two SDK checks cover every version: 9 and above
     * use the app-details settings action with a package URI, and 8 or below name the settings
     * activity class directly.
     */
    private val appDetailSettingIntent: Intent
        //获取应用详情页面intent
        private get() {
            val localIntent = Intent()
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= 9) {
                localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                localIntent.data = Uri.fromParts("package", getPackageName(), null)
            } else if (Build.VERSION.SDK_INT <= 8) {
                localIntent.action = Intent.ACTION_VIEW
                localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails")
                localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName())
            }
            return localIntent
        }

    lateinit var text_private: TextView
    lateinit var text_complain: TextView
    lateinit var title_name_tv: TextView
    lateinit var text_delete_account: TextView
    lateinit var text_modify_psd: TextView
}
