/*
 * Loads a paged trip list and an advert list for the main screen. getTripList resets the model to
 * page 1 and getTripListMore moves it on by one; both then call getData. getData records the page
 * before sending, so the view learns which page a reply belongs to. A failed load of a later page
 * rolls the model back, so the next attempt asks for the same page again.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseObserver;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.AdvertData;
import com.cytatix.wodada.bean.TripData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.MainContract;
import com.cytatix.wodada.mvp.model.MainModel;

import java.util.List;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    MainModel mainModel;
    public MainPresenter(MainContract.View view){
        attachView(view);
        mainModel=new MainModel();
    }

    @Override
    public void getTripList() {
        // Resetting before getData means a refresh always asks for page 1, whatever page was
        // loaded last.
        mainModel.setPage(1);
        getData();
    }

    @Override
    public void getTripListMore() {
        // For example, after pages 1 and 2 have loaded the model holds 2, so this sets 3 and
        // getData asks for page 3.
        Integer page=mainModel.getPage();
        page++;
        mainModel.setPage(page);
        getData();
    }

    @Override
    public void setModel(MainModel model) {
        mainModel=model;
    }

    public void getData() {
        // Captured before sending, so later calls that change the model's page do not change what
        // this reply reports or rolls back.
        final Integer requestedPage=mainModel.getPage();
        RxService.createApi(APIFunction.class).
                getMainTripList(mainModel.getMainTripPara()).
                compose(setThread()).
                subscribe(new BaseObserver<List<TripData>>(){
                    @Override
                    protected void onSuccess(BaseEntity<List<TripData>> t) throws Exception {
                        List<TripData> data=t.getResult();
                        // The page is the one this request was made for.
                        getView().setDatas(requestedPage,data);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Rolls back only a later page, and only if no newer call has moved the
                        // page since. For example, if page 3 fails while the model still says 3,
                        // it goes back to 2 and the next load-more asks for 3 again; if a refresh
                        // has set 1 meanwhile, nothing changes.
                        if (requestedPage!=null && requestedPage>1 && requestedPage.equals(mainModel.getPage())) {
                            mainModel.setPage(requestedPage-1);
                        }
                    }
                });
    }

    @Override
    public void getAdList() {
        RxService.createApi(APIFunction.class).
                getAdvertList(mainModel.getAdvertListPara()).
                compose(setThread()).
                subscribe(new BaseObserver<List<AdvertData>>(){
                    @Override
                    protected void onSuccess(BaseEntity<List<AdvertData>> t) throws Exception {
                        getView().setAdvertList(t.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
