/*
 * Fetches the shop tag list for a tag-filter view. A loading indicator is opened before the
 * request and closed when the reply or an error arrives. The request parameters come from the
 * MemberTagFilterModel created in the constructor.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.ShopTagData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.MemberTagFilterContract;
import com.cytatix.wodada.mvp.model.MemberTagFilterModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MemberTagFilterPresenter extends BasePresenter<MemberTagFilterContract.View> implements MemberTagFilterContract.Presenter {

    /**
     * Built in the constructor and read each time getTagList runs.
     */
    MemberTagFilterModel memberTagFilterModel;
    public MemberTagFilterPresenter(MemberTagFilterContract.View view){
        attachView(view);
        memberTagFilterModel=new MemberTagFilterModel();
    }

    @Override
    public void getTagList() {
        // The loading call is made here and closed with a null message in onNext or onError.
        // Only those two make that closing call.
        getView().showLoading("请稍候...",0);
        // Uses the general API; the result list goes to the view without any check of the reply
        // code.
        RxService.createApi(APIFunction.class)
                .getShopTagList(memberTagFilterModel.getTagsParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity<List<ShopTagData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<ShopTagData>> listBaseEntity) {
                        // The data is set before the loading indicator closes, so the list is
                        // already in place when the indicator goes away.
                        getView().setDatas(listBaseEntity.getResult());
                        getView().showLoading(null,null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without this call a failed request would leave the loading indicator
                        // open.
                        getView().showLoading(null,null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setModel(MemberTagFilterModel model) {

    }
}
