/*
 * Pairs a paged list of trips with the banner list; the presenter has separate first-page and
 * more-page methods, but neither takes a page number, so the paging state lives outside this
 * contract.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.AdvertData;
import com.cytatix.wodada.bean.TripData;
import com.cytatix.wodada.mvp.model.MainModel;

import java.util.List;
import java.util.Map;

/**
 * The trip tabs: the info list, page by page, and the banner pictures.
 */
public interface MainContract {
    interface View {
        void setDatas(Integer page, List<TripData> data);

        void setAdvertList(List<AdvertData> data);

        void showLoading(String msg, Integer state);
    }

    interface Model {
        Map<String, String> getMainTripPara();

        Map<String, String> getAdvertListPara();
    }

    interface Presenter {
        void getTripList();

        void getTripListMore();

        void setModel(MainModel model);

        void getAdList();
    }
}
