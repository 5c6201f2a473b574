/*
 * Holds a weather report as a tree under data: an icon value and a ResultBean with the city,
 * current conditions, an aqi object and three lists (hourly, daily and index). Each daily entry
 * splits into a day part with an image and the high, and a night part with the low. Every reading
 * is text, so temperatures must be parsed before any sum or comparison. Nested objects and lists
 * are null until set, so each level needs a check before going deeper.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

import java.util.List;

/**
 * Reply of Api/ThirdParty/weatherReport: icon plus today, hourly, daily and index data.
 */
public class WeatherReport extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Weather icon address; empty means no report.
         */
        private String weathercn;
        /**
         * Null until set; check it along with the icon before walking into the lists below.
         */
        private ResultBean result;

        public String getWeathercn() {
            return weathercn;
        }

        public void setWeathercn(String weathercn) {
            this.weathercn = weathercn;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {

            private String city;
            private String weather;
            /**
             * Current temperature as text, for example "23"; templow and temphigh below give the
             * range in the same form.
             */
            private String temp;
            private String templow;
            private String temphigh;
            /**
             * Day label for the current report, kept as given; each daily entry carries its own
             * week label as well.
             */
            private String week;
            /**
             * Holds only a quality text; it is null when not set, so getAqi().getQuality() needs a
             * check on getAqi() first.
             */
            private AqiBean aqi;
            /**
             * One entry per time slot, in the order set; the getter returns this list itself, not
             * a copy.
             */
            private List<HourlyBean> hourly;
            /**
             * One DailyBean per day. The high lives in day and the low in night, so one day's
             * range takes two lookups, getDay().getTemphigh() and getNight().getTemplow(), and
             * either part may be null.
             */
            private List<DailyBean> daily;
            /**
             * Named indexes, each holding a name, a value and a detail text.
             */
            private List<IndexBean> index;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getWeather() {
                return weather;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }

            public String getTemp() {
                return temp;
            }

            public void setTemp(String temp) {
                this.temp = temp;
            }

            public String getTemplow() {
                return templow;
            }

            public void setTemplow(String templow) {
                this.templow = templow;
            }

            public String getTemphigh() {
                return temphigh;
            }

            public void setTemphigh(String temphigh) {
                this.temphigh = temphigh;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public AqiBean getAqi() {
                return aqi;
            }

            public void setAqi(AqiBean aqi) {
                this.aqi = aqi;
            }

            public List<HourlyBean> getHourly() {
                return hourly;
            }

            public void setHourly(List<HourlyBean> hourly) {
                this.hourly = hourly;
            }

            public List<DailyBean> getDaily() {
                return daily;
            }

            public void setDaily(List<DailyBean> daily) {
                this.daily = daily;
            }

            public List<IndexBean> getIndex() {
                return index;
            }

            public void setIndex(List<IndexBean> index) {
                this.index = index;
            }

            public static class AqiBean {

                private String quality;

                public String getQuality() {
                    return quality;
                }

                public void setQuality(String quality) {
                    this.quality = quality;
                }
            }

            public static class HourlyBean {

                /**
                 * Time label of the slot, as text; nothing here parses or orders by it.
                 */
                private String time;
                private String imgpath;
                /**
                 * Temperature for this slot as text, in the same form as the current temp above.
                 */
                private String temp;

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getImgpath() {
                    return imgpath;
                }

                public void setImgpath(String imgpath) {
                    this.imgpath = imgpath;
                }

                public String getTemp() {
                    return temp;
                }

                public void setTemp(String temp) {
                    this.temp = temp;
                }
            }

            public static class DailyBean {

                /**
                 * Day label for this entry, kept as text.
                 */
                private String week;
                private DayBean day;
                private NightBean night;

                public String getWeek() {
                    return week;
                }

                public void setWeek(String week) {
                    this.week = week;
                }

                public DayBean getDay() {
                    return day;
                }

                public void setDay(DayBean day) {
                    this.day = day;
                }

                public NightBean getNight() {
                    return night;
                }

                public void setNight(NightBean night) {
                    this.night = night;
                }

                public static class DayBean {

                    private String imgpath;
                    /**
                     * The day's high as text; compared as strings, "9" ranks above "10", so parse
                     * both first.
                     */
                    private String temphigh;

                    public String getImgpath() {
                        return imgpath;
                    }

                    public void setImgpath(String imgpath) {
                        this.imgpath = imgpath;
                    }

                    public String getTemphigh() {
                        return temphigh;
                    }

                    public void setTemphigh(String temphigh) {
                        this.temphigh = temphigh;
                    }
                }

                public static class NightBean {

                    /**
                     * The night's low as text, parsed the same way before any comparison with the
                     * high.
                     */
                    private String templow;

                    public String getTemplow() {
                        return templow;
                    }

                    public void setTemplow(String templow) {
                        this.templow = templow;
                    }
                }
            }

            public static class IndexBean {

                /**
                 * iname names the index, ivalue gives its reading and detail the longer text; all
                 * three are kept as given.
                 */
                private String iname;
                private String ivalue;
                private String detail;

                public String getIname() {
                    return iname;
                }

                public void setIname(String iname) {
                    this.iname = iname;
                }

                public String getIvalue() {
                    return ivalue;
                }

                public void setIvalue(String ivalue) {
                    this.ivalue = ivalue;
                }

                public String getDetail() {
                    return detail;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }
            }
        }
    }
}
