/*
 * Fetches the weather for a city and feeds two consumers. The view gets a description and a
 * temperature string. An optional WeatherReportDetailCallBack gets the result bean plus the
 * hourly, daily and index lists. The callback is stored by fetch(city, callback) and stays set for
 * later fetch(city) calls until onDestroy clears it. onDestroy also cancels the model's request.
 * Responses are read from the model, not from the data argument.
 */
package com.alsavo.yrjwash.httpPresenter;

import android.text.TextUtils;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.WeatherReport;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.WeatherReportIView;
import com.alsavo.yrjwash.model.HttpModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取天气
 * */
public class WeatherReportPresenter extends HttpPresenter<WeatherReportIView> {
    private HttpModel<WeatherReport> mWeatherReportHttpModel;

    /**
     * Set only by the two-argument fetch; while null, only the summary reaches the view.
     */
    private WeatherReportDetailCallBack mWeatherReportDetailCallBack;

    public interface WeatherReportDetailCallBack{
        void updataWeatherResult(WeatherReport.DataBean.ResultBean resultBean, List<WeatherReport.DataBean.ResultBean.HourlyBean> hourlyBeenList, List<WeatherReport.DataBean.ResultBean.DailyBean> dailyBeanList, List<WeatherReport.DataBean.ResultBean.IndexBean> indexBeanList);
    }


    public WeatherReportPresenter(WeatherReportIView mMVPView) {
        super(mMVPView);
    }

    @Override
    public void onCreatePresenter(WeatherReportIView mMVPView) {
        mWeatherReportHttpModel = new HttpModel<>("https://www.washservice.example/index.php/Api/ThirdParty/weatherReport");
    }

    @Override
    protected void onSuccess(String requestUrl, WeatherReportIView mView, BaseDataBean data) {

        WeatherReport.DataBean dataBean = mWeatherReportHttpModel.getData().getData();

        WeatherReport.DataBean.ResultBean resultBean;

        // A null data bean and an empty weathercn are both treated as failure; errorWeatherReport
        // is called and the detail callback is skipped.
        if (dataBean == null) {
            mView.errorWeatherReport();
            return;
        }

        String weathercn = dataBean.getWeathercn();
        if (TextUtils.isEmpty(weathercn)) {
            mView.errorWeatherReport();
            return;
        }
        resultBean = dataBean.getResult();

        // Appends a degree sign to the raw value; a temp of 23 becomes "23°".
        String temp = resultBean.getTemp() + "°";
        mView.updataWeatherReport(weathercn, temp);

        // This check keeps weatherReportDetailCallBack from calling a null callback; the method is
        // public, so outside callers must make sure the callback is set.
        if (mWeatherReportDetailCallBack != null) {
            weatherReportDetailCallBack(mView, dataBean);
        }

    }

    public void weatherReportDetailCallBack(WeatherReportIView mView, WeatherReport.DataBean dataBean) {
        List<WeatherReport.DataBean.ResultBean.HourlyBean> hourlyBeenList;              //逐时天气
        List<WeatherReport.DataBean.ResultBean.DailyBean> dailyBeanList;                //每日天气
        List<WeatherReport.DataBean.ResultBean.IndexBean> indexBeanList;                //天气指数

        // Not null-checked here; onSuccess has already dereferenced the same result before
        // calling.
        WeatherReport.DataBean.ResultBean resultBean = dataBean.getResult();


        //逐时天气
        hourlyBeenList = resultBean.getHourly();

        //每日天气
        dailyBeanList = resultBean.getDaily();

        //天气指数
        indexBeanList = resultBean.getIndex();

        mWeatherReportDetailCallBack.updataWeatherResult(resultBean, hourlyBeenList, dailyBeanList, indexBeanList);
    }

    /**
     * 获取天气
     *
     * @param city 区
     */
    public void fetch(String city) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        mWeatherReportHttpModel.postData(WeatherReport.class, map, this);
    }


    public void fetch(String city, WeatherReportDetailCallBack weatherReportDetailCallBack) {
        // Replaces any earlier callback, and it stays set, so later one-argument fetch calls also
        // deliver details.
        mWeatherReportDetailCallBack = weatherReportDetailCallBack;
        fetch(city);
    }


    @Override
    public void onDestroy() {
        // Clearing the callback means no detail delivery passes this check after destruction; the
        // model's request is cancelled as well.
        super.onDestroy();
        mWeatherReportDetailCallBack = null;
        mWeatherReportHttpModel.cancel();
    }
}
