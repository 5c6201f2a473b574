/*
 * Holds the home screen response: the inherited NetData fields code, msg, url, wait and push, plus
 * one DataBean payload. That payload holds at most one CommOrderBean, one Weather and one Wheel.
 * Every leaf value is a String, so nothing here parses, checks or converts data, and callers must
 * parse any number or flag themselves. Setters store the given reference without copying it, and
 * getters return that same reference. A nested object fetched through a getter can therefore be
 * changed in place, and the change shows in this bean. The nested classes define no equals or
 * hashCode, so they compare by identity.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

public class MainHomeBean extends NetData {
    /**
     * Builds a one-line dump of the whole response. data is printed through DataBean.toString, and
     * a null field prints as "null" through string concatenation. code, msg and url are wrapped in
     * quotes, while wait and push are not. For example, with data unset and code "1", the result
     * starts MainHomeBean{data=null, code='1',.
     */
    @Override
    public String toString() {
        return "MainHomeBean{" +
                "data=" + data +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", url='" + url + '\'' +
                ", wait=" + wait +
                ", push=" + push +
                '}';
    }

    /**
     * The only field this class adds to NetData. It stays null until setData is called, so code
     * that reads getData().getCity() right after construction throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the caller's DataBean object itself, so two responses given the same instance share
     * every later change.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A flat set of 27 fields: 24 strings and three nested objects. Field names keep their mixed
     * forms, such as snake_case goods_id and capitalised Time, MaxT, NowT, CL, State and Desc. The
     * accessors follow those names, so getTime returns Time and getCL returns CL.
     */
    public static class DataBean {
        private String city;
        private String school_name;
        private String goods_id;
        private String goods_name;
        /**
         * Kept as text like every other value here. Any arithmetic needs an explicit parse, and
         * Integer.parseInt throws NumberFormatException on null or non-digit text.
         */
        private String number;
        /**
         * Separate from CommOrderBean.time. Both classes have a getTime method, so the object it
         * is called on decides which value comes back.
         */
        private String Time;
        private String MaxT;
        private String NowT;
        private String CL;
        private String State;
        private String Desc;
        private String machine_type;
        private String per_status;
        private String reservation_time;
        private String notice_desc;
        private String head_pic;
        private String is_public;
        private String per_order_sn;
        private String already_ten;
        /**
         * Stays null unless setComm_order is called. toString then prints "null" in its place.
         */
        private CommOrderBean comm_order;
        private String red;
        /**
         * A nested object, not text. Its own string field weather is reached as
         * getWeather().getWeather(), which throws NullPointerException while this field is null.
         */
        private Weather weather;
        private Wheel wheel;
        private String book;
        private String red_rain;
        private String fault;
        private String is_add_guntong_oper_btn;

        /**
         * Returns this DataBean's own city. Weather has a separate city field, and no code here
         * keeps the two in step.
         */
        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * Prints all 27 fields in declaration order. Strings are shown in quotes, and the three
         * nested objects are shown through their own toString, or as null. A field added to the
         * class appears in this dump only if it is also added to this concatenation.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "city='" + city + '\'' +
                    ", school_name='" + school_name + '\'' +
                    ", goods_id='" + goods_id + '\'' +
                    ", goods_name='" + goods_name + '\'' +
                    ", number='" + number + '\'' +
                    ", Time='" + Time + '\'' +
                    ", MaxT='" + MaxT + '\'' +
                    ", NowT='" + NowT + '\'' +
                    ", CL='" + CL + '\'' +
                    ", State='" + State + '\'' +
                    ", Desc='" + Desc + '\'' +
                    ", machine_type='" + machine_type + '\'' +
                    ", per_status='" + per_status + '\'' +
                    ", reservation_time='" + reservation_time + '\'' +
                    ", notice_desc='" + notice_desc + '\'' +
                    ", head_pic='" + head_pic + '\'' +
                    ", is_public='" + is_public + '\'' +
                    ", per_order_sn='" + per_order_sn + '\'' +
                    ", already_ten='" + already_ten + '\'' +
                    ", comm_order=" + comm_order +
                    ", red='" + red + '\'' +
                    ", weather=" + weather +
                    ", wheel=" + wheel +
                    ", book='" + book + '\'' +
                    ", red_rain='" + red_rain + '\'' +
                    ", fault='" + fault + '\'' +
                    ",is_add_guntong_oper_btn'"+is_add_guntong_oper_btn+"'"+
                    '}';
        }

        /**
         * Returns the single Wheel object, or null when none was set.
         */
        public Wheel getWheel() {
            return wheel;
        }

        public void setWheel(Wheel wheel) {
            this.wheel = wheel;
        }

        public Weather getWeather() {
            return weather;
        }

        /**
         * Replaces the whole Weather object. There is no merge with the previous one's fields.
         */
        public void setWeather(Weather weather) {
            this.weather = weather;
        }

        /**
         * fault is plain text. No code here gives any value a meaning, so checks on it belong to
         * the caller.
         */
        public String getFault() {
            return fault;
        }

        public void setFault(String fault) {
            this.fault = fault;
        }

        public String getRed_rain() {
            return red_rain;
        }

        public void setRed_rain(String red_rain) {
            this.red_rain = red_rain;
        }

        /**
         * A String, not a boolean. Callers must compare it as text, and null matches no flag text
         * at all.
         */
        public String getAlready_ten() {
            return already_ten;
        }

        public void setAlready_ten(String already_ten) {
            this.already_ten = already_ten;
        }

        public String getBook() {
            return book;
        }

        public void setBook(String book) {
            this.book = book;
        }

        /**
         * Like the other is_ flags, is_public is text. Calling equals on a literal, rather than on
         * this value, avoids a NullPointerException when it was never set.
         */
        public String getIs_public() {
            return is_public;
        }

        public void setIs_public(String is_public) {
            this.is_public = is_public;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getTime() {
            return Time;
        }

        /**
         * The parameter has the same name as the field, so this.Time is what makes the assignment
         * reach the field. A bare Time = Time would only assign the parameter to itself. The same
         * holds for every setter in these classes.
         */
        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getMaxT() {
            return MaxT;
        }

        public void setMaxT(String MaxT) {
            this.MaxT = MaxT;
        }

        public String getNowT() {
            return NowT;
        }

        public void setNowT(String NowT) {
            this.NowT = NowT;
        }

        public String getCL() {
            return CL;
        }

        /**
         * Stores the value as given. No trimming, case change or check on length is done.
         */
        public void setCL(String CL) {
            this.CL = CL;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }


        public String getMachine_type() {
            return machine_type;
        }

        public void setMachine_type(String machine_type) {
            this.machine_type = machine_type;
        }

        public String getPer_status() {
            return per_status;
        }

        public void setPer_status(String per_status) {
            this.per_status = per_status;
        }

        /**
         * Kept as raw text. No date parsing happens here, so its format is whatever was stored,
         * and comparing two of them as strings compares characters, not times.
         */
        public String getReservation_time() {
            return reservation_time;
        }

        public void setReservation_time(String reservation_time) {
            this.reservation_time = reservation_time;
        }

        public String getNotice_desc() {
            return notice_desc;
        }

        public void setNotice_desc(String notice_desc) {
            this.notice_desc = notice_desc;
        }

        /**
         * per_order_sn is independent of CommOrderBean.order_sn. Nothing here checks that the two
         * match.
         */
        public String getPer_order_sn() {
            return per_order_sn;
        }

        public void setPer_order_sn(String per_order_sn) {
            this.per_order_sn = per_order_sn;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        /**
         * Returns the nested order object, or null. Callers should check for null before reading
         * fields such as money.
         */
        public CommOrderBean getComm_order() {
            return comm_order;
        }

        public void setComm_order(CommOrderBean comm_order) {
            this.comm_order = comm_order;
        }

        public String getRed() {
            return red;
        }

        public void setRed(String red) {
            this.red = red;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * Returns the is_add_guntong_oper_btn text unchanged. Like the other flags, it holds no
         * boolean conversion.
         */
        public String getIs_add_guntong_oper_btn() {
            return is_add_guntong_oper_btn;
        }

        public void setIs_add_guntong_oper_btn(String is_add_guntong_oper_btn) {
            this.is_add_guntong_oper_btn = is_add_guntong_oper_btn;
        }

        /**
         * Twelve string fields, all printed in quotes by toString. Values that look numeric, such
         * as money and integral, stay text.
         */
        public static class CommOrderBean {
            private String order_sn;
            private String worktype;
            private String integral;
            private String money;
            private String time;
            private String red_packet;
            private String title;
            private String red_desc;
            private String img;
            private String smallpic;
            private String red_url;
            private String onemin;

            @Override
            public String toString() {
                return "CommOrderBean{" +
                        "order_sn='" + order_sn + '\'' +
                        ", worktype='" + worktype + '\'' +
                        ", integral='" + integral + '\'' +
                        ", money='" + money + '\'' +
                        ", time='" + time + '\'' +
                        ", red_packet='" + red_packet + '\'' +
                        ", title='" + title + '\'' +
                        ", red_desc='" + red_desc + '\'' +
                        ", img='" + img + '\'' +
                        ", smallpic='" + smallpic + '\'' +
                        ", red_url='" + red_url + '\'' +
                        ", onemin='" + onemin + '\'' +
                        '}';
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getWorktype() {
                return worktype;
            }

            public void setWorktype(String worktype) {
                this.worktype = worktype;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            /**
             * Keeping money as a String preserves the exact text, for example "1.50", with no
             * float rounding. Converting it to a number is the caller's step.
             */
            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            /**
             * A lowercase time belonging to this order. It is distinct from DataBean's capitalised
             * Time.
             */
            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getRed_packet() {
                return red_packet;
            }

            public void setRed_packet(String red_packet) {
                this.red_packet = red_packet;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRed_desc() {
                return red_desc;
            }

            public void setRed_desc(String red_desc) {
                this.red_desc = red_desc;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getSmallpic() {
                return smallpic;
            }

            public void setSmallpic(String smallpic) {
                this.smallpic = smallpic;
            }

            public String getRed_url() {
                return red_url;
            }

            public void setRed_url(String red_url) {
                this.red_url = red_url;
            }

            public String getOnemin() {
                return onemin;
            }

            public void setOnemin(String onemin) {
                this.onemin = onemin;
            }
        }

        /**
         * Ten string fields. Only lastTime uses camelCase. Its status, msg and city are its own
         * and are separate from the response's inherited msg and from DataBean.city.
         */
        public static class Weather{
            private String weather;
            private String status;
            private String msg;
            private String city;
            private String parent;
            private String lastTime;
            private String quality;
            private String curr;
            private String low;
            private String high;

            public String getWeather() {
                return weather;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getParent() {
                return parent;
            }

            public void setParent(String parent) {
                this.parent = parent;
            }

            public String getLastTime() {
                return lastTime;
            }

            public void setLastTime(String lastTime) {
                this.lastTime = lastTime;
            }

            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public String getCurr() {
                return curr;
            }

            public void setCurr(String curr) {
                this.curr = curr;
            }

            /**
             * low and high are text. Comparing them directly orders by characters, so "9" sorts
             * after "10". Parse both before comparing.
             */
            public String getLow() {
                return low;
            }

            public void setLow(String low) {
                this.low = low;
            }

            public String getHigh() {
                return high;
            }

            public void setHigh(String high) {
                this.high = high;
            }

            /**
             * Prints all ten fields in declaration order, each wrapped in quotes.
             */
            @Override
            public String toString() {
                return "Weather{" +
                        "weather='" + weather + '\'' +
                        ", status='" + status + '\'' +
                        ", msg='" + msg + '\'' +
                        ", city='" + city + '\'' +
                        ", parent='" + parent + '\'' +
                        ", lastTime='" + lastTime + '\'' +
                        ", quality='" + quality + '\'' +
                        ", curr='" + curr + '\'' +
                        ", low='" + low + '\'' +
                        ", high='" + high + '\'' +
                        '}';
            }
        }

        /**
         * Five string fields. Its toString output starts with "wheel{" in lower case, so a search
         * of printed text must use that spelling rather than the class name.
         */
        public static class Wheel {
            private String id;
            private String p_img_url;
            private String p_img_path;
            private String push_role;
            private String push_id;

            @Override
            public String toString() {
                return "wheel{" +
                        "id='" + id + '\'' +
                        ", p_img_url='" + p_img_url + '\'' +
                        ", p_img_path='" + p_img_path + '\'' +
                        ", push_role='" + push_role + '\'' +
                        ", push_id='" + push_id + '\'' +
                        '}';
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * p_img_url and p_img_path are stored separately. Nothing here derives one from the
             * other.
             */
            public String getP_img_url() {
                return p_img_url;
            }

            public void setP_img_url(String p_img_url) {
                this.p_img_url = p_img_url;
            }

            public String getP_img_path() {
                return p_img_path;
            }

            public void setP_img_path(String p_img_path) {
                this.p_img_path = p_img_path;
            }

            public String getPush_role() {
                return push_role;
            }

            public void setPush_role(String push_role) {
                this.push_role = push_role;
            }

            /**
             * push_id is text, and nothing here relates it to push_role or to the inherited push
             * field.
             */
            public String getPush_id() {
                return push_id;
            }

            public void setPush_id(String push_id) {
                this.push_id = push_id;
            }
        }

    }
}
