/*
 * Shows the signed-in user's cloud cards in a vertical list. create binds views and builds the
 * presenter with this activity as its view, then initView attaches the adapter to balanceList and
 * asks the presenter for every card under the stored user id. The presenter answers through
 * updateCardMainInfo, which refills that same list and refreshes the adapter.
 */
package com.alsavo.yrjwash.activity.cloudcard

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.ButterKnife

import com.alsavo.yrjwash.R
import com.alsavo.yrjwash.adapter.cloudcard.BalanceAdapter
import com.alsavo.yrjwash.base.BaseActivity
import com.alsavo.yrjwash.model.sp.UserSp
import com.alsavo.yrjwash.netbase.bean.CloudCardBean
import com.alsavo.yrjwash.netbase.iview.CloudCardMainIView
import com.alsavo.yrjwash.netbase.netpresenter.CloudCardListPresenter

class BalanceActivity : BaseActivity(), CloudCardMainIView {
    override fun setLayoutId(): Int {
        return R.layout.activity_balance
    }

    override fun create(savedInstanceState: Bundle?) {
        ButterKnife.bind(this)
        // The presenter must exist before initView runs, because initView sends the card request
        // through it and the safe call would otherwise skip that request silently.
        cardPresenter = CloudCardListPresenter(this)
        initView()
    }

    private fun initView() {
        cardListRecycleView = findViewById(R.id.cardListRecycleView)
        // updateCardMainInfo changes this list in place and never reassigns it, so the adapter
        // keeps working on the instance it was given here.
        balanceAdapter = BalanceAdapter(this, balanceList)
        cardListRecycleView.layoutManager = LinearLayoutManager(this)
        cardListRecycleView.adapter = balanceAdapter

        cardPresenter?.requestCardListAll(UserSp.getInstance().keY_USER_ID)
    }
    var cardPresenter: CloudCardListPresenter? = null //获取账户下所有卡表
    var balanceList=ArrayList<CloudCardBean.DataBean>()
    var balanceAdapter: BalanceAdapter? = null
    lateinit var cardListRecycleView: RecyclerView
    fun back_finish(view: View) {
        finish()
    }


    /**
     * Replaces all shown cards with the response; a null response throws at the !!, and an empty
     * data list clears the screen.
     */
    override fun updateCardMainInfo(dataBeans: CloudCardBean?) {
        balanceList.clear()
        balanceList.addAll(dataBeans!!.data)
        balanceAdapter!!.notifyDataSetChanged()
    }


}
