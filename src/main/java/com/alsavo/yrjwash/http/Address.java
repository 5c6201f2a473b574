/*
 * Client wrappers for the member address endpoints: adding, editing, listing, deleting and viewing
 * saved addresses, and fetching region lists. Every method builds a fresh RequestParams and
 * ApiTool, copies its arguments into body parameters under the server's field names, and posts to
 * the Api base path followed by mode and the action name. No state is kept between calls beyond
 * mode, so the methods may be called in any order, and the outcome reaches the caller only through
 * the supplied ApiListener.
 */
package com.alsavo.yrjwash.http;

import com.lidroid.xutils.http.RequestParams;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;

public class Address {
    /**
     * Controller segment shared by every URL here; changing it retargets all six methods.
     */
    private String mode = "Address";

    /**
     * 新增收货地址 /Api/Address/addAddress
     */
    public void addAddress(String m_id, String consignee, String mobile, String address, String province_id, String city_id, String area_id, String is_default, ApiListener apiListener) {
        // A new params object per call keeps fields from one request out of the next.
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();

        params.addBodyParameter("m_id", m_id);                                         //会员ID
        params.addBodyParameter("consignee", consignee);                               //收货人
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("address", address);                                   //详细地址
        params.addBodyParameter("province_id", province_id);                           //省
        params.addBodyParameter("city_id", city_id);                                   //市
        params.addBodyParameter("area_id", area_id);                                   //区
        // is_default is sent as the caller's string, unchanged, and no value is checked here.
        params.addBodyParameter("is_default", is_default);                             //是否默认

        // The URL ends in mode plus addAddress, so the address fields above reach that action as a
        // POST body.
        apiTool.postApi("https://www.wash-api.example/index.php/Api/" + mode + "/addAddress", params, apiListener);
    }

    /**
     * 修改收货地址 /Api/Address/modifyAddress
     */
    public void modifyAddress(String m_id, String address_id, String consignee, String mobile, String address, String province_id, String city_id, String area_id, String is_default, ApiListener apiListener) {
        // Carries the same fields as addAddress plus address_id, which picks the stored address to
        // overwrite.
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();

        params.addBodyParameter("m_id", m_id);                                         //会员ID
        params.addBodyParameter("address_id", address_id);                             //收货地址ID
        params.addBodyParameter("consignee", consignee);                               //收货人
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("address", address);                                   //详细地址
        params.addBodyParameter("province_id", province_id);                           //省
        params.addBodyParameter("city_id", city_id);                                   //市
        params.addBodyParameter("area_id", area_id);                                   //区
        params.addBodyParameter("is_default", is_default);                             //是否默认
        apiTool.postApi("https://www.wash-api.example/index.php/Api/" + mode + "/modifyAddress", params, apiListener);
    }

    /**
     * 我的收货地址  /Api/Address/addressList
     */
    public void addressList(String m_id, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();

        // The list is scoped only by m_id, and no paging parameter is sent.
        params.addBodyParameter("m_id", m_id);                                         //会员ID
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/addressList", params, apiListener);
    }

    /**
     * 删除我的收货地址/Api/Address/deleteAddress
     */
    public void deleteAddress(String m_id, String address_id, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();

        // Sends both m_id and address_id, unlike addressInfo, which sends address_id alone.
        params.addBodyParameter("m_id", m_id);                                         //会员ID
        params.addBodyParameter("address_id", address_id);                             //收货地址ID
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/deleteAddress", params, apiListener);
    }

    /**
     * 查看收货地址/Api/Address/addressInfo
     */
    public void addressInfo(String address_id, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();

        params.addBodyParameter("address_id", address_id);                             //收货地址ID
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/addressInfo", params, apiListener);
    }

    /**
     * 省市区县/Api/Address/addressLibrary
     */
    public void addressLibrary(String parent_id, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();

        // One action serves every region level; the caller chooses the level through parent_id.
        params.addBodyParameter("parent_id", parent_id);                             //上级ID
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/addressLibrary", params, apiListener);
    }
}
