package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.localdata.ShareData;

/**
 * View that receives the data for sharing an activity.
 */
public interface ShareHdIView extends BaseIView {
    /**
     * 分享活动
     * @param shareData 分享的数据
     * @param id 活动ID
     */
    void updataSharehHd(ShareData shareData, String id);

}
