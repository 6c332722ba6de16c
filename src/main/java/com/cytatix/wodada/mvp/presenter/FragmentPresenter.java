/*
 * Sends the app's home-screen network requests and delivers each parsed response to the attached
 * FragmentContract.View. Every public method asks the shared FragmentModel for its request
 * parameters, calls the matching APIFunction endpoint from RxService, applies the base presenter's
 * setThread transformer, and forwards the result to a view callback. The exception is the
 * menu-auth result, which goes to the static MainActivity instance. Callers must set the needed
 * fields on the model, or swap it in with setModel, before calling a request method. The today,
 * month, year and total analysis methods overwrite the model's start and end dates before sending.
 */
package com.cytatix.wodada.mvp.presenter;

import android.app.AlertDialog;

import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseNObserver;
import com.cytatix.wodada.base.BaseObserver;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.CharScaleData;
import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.bean.HelpListData;
import com.cytatix.wodada.bean.MemberAnalysisData;
import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.bean.MenuAuthData;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.bean.StoreConfigData;
import com.cytatix.wodada.bean.StoreListData;
import com.cytatix.wodada.bean.StoreStaticData;
import com.cytatix.wodada.bean.YungYingAnalysisData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.FragmentContract;
import com.cytatix.wodada.mvp.model.FragmentModel;
import com.cytatix.wodada.util.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentPresenter extends BasePresenter<FragmentContract.View> implements FragmentContract.Presenter {
	/**
	 * The one parameter source for every request; setModel replaces it, and the preset analysis
	 * methods write dates into it.
	 */
	FragmentModel fragmentModel;

	/**
	 * The view is attached before any request can run, because every callback reaches the view
	 * through getView().
	 */
	public FragmentPresenter(FragmentContract.View rootView) {
		attachView(rootView);
		fragmentModel = new FragmentModel();
	}

	@Override
	public void submitUseCoupon() {
		// The indicator is closed by the null-message call in both onNext and onError, so a failed
		// request does not leave it on screen.
		getView().showLoading("核销中...", 0);
		RxService.createApi(APIFunction.class).submitBaseEntity(fragmentModel.getSubmitUseCouponParam())
				.compose(setThread())
				.subscribe(new Observer<BaseEntity>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(BaseEntity baseEntity) {
						getView().showLoading(null, 0);
						// The code, message and result go to the view unfiltered, so the view
						// decides whether the coupon was accepted.
						getView().submitUseCouponResult(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getResult());
					}

					@Override
					public void onError(Throwable e) {
						getView().showLoading(null, 0);
					}

					@Override
					public void onComplete() {
					}
				});

	}

	@Override
	public void getShopData() {
		RxService.createApi(APIFunction.class).getStoreStaticData(fragmentModel.getShopDataParam())
				.compose(setThread())
				.subscribe(new BaseObserver<List<StoreStaticData>>() {
					@Override
					protected void onSuccess(BaseEntity<List<StoreStaticData>> t) throws Exception {
						// This is the null-message call that elsewhere closes an indicator, though
						// this method opens none itself.
						getView().showLoading(null, 0);
						getView().getShopDataResult(t.getResult());
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

					}
				});
	}

	@Override
	public void getGuideList() {
		// The response is read as a bare list rather than a BaseEntity wrapper, so onNext hands it
		// to the view unchanged.
		RxService.createApi(APIFunction.class).getGuideList(fragmentModel.getGuidePara())
				.compose(setThread())
				.subscribe(new Observer<List<GuideData>>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(List<GuideData> guideData) {
						getView().setGuideList(guideData);
					}

					// Errors are swallowed here, so the view gets no callback when the guide list
					// fails.
					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
					}
				});
	}

	@Override
	public void getShopReport() {
		// Uses the same endpoint as getShopReportDg; only the model's parameter set and the view
		// callback differ.
		RxService.createApi(APIFunction.class).getStoreStaticReportData(fragmentModel.getShopReportPara())
				.compose(setThread())
				.subscribe(new BaseObserver<List<ShopStaticReportData>>() {
					@Override
					protected void onSuccess(BaseEntity<List<ShopStaticReportData>> t) throws Exception {
						getView().getShopReportResult(t.getResult());
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

					}
				});

	}

	@Override
	public void getShopReportDg() {
		// Same endpoint as getShopReport, with the model's Dg parameter set and a separate view
		// callback, so both reports can be shown at once.
		RxService.createApi(APIFunction.class).getStoreStaticReportData(fragmentModel.getShopReportDgPara())
				.compose(setThread())
				.subscribe(new BaseObserver<List<ShopStaticReportData>>() {
					@Override
					protected void onSuccess(BaseEntity<List<ShopStaticReportData>> t) throws Exception {
						getView().getShopReportDgResult(t.getResult());
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

					}
				});

	}

	@Override
	public void setModel(FragmentModel fragmentModel) {
		// Every later request builds its parameters from this model, and the preset analysis
		// methods write their dates into it.
		this.fragmentModel = fragmentModel;
	}

	@Override
	public void getMemberInfo() {
		RxService.createApi(APIFunction.class).getMemberInfo(fragmentModel.getMemberInfoPara())
				.compose(setThread())
				.subscribe(new BaseObserver<MemberVipData>() {
					@Override
					protected void onSuccess(BaseEntity<MemberVipData> t) throws Exception {
						getView().getMemberInfoResult(t.getResult());
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

					}
				});
	}

	@Override
	public void getMenuAuthInfo() {
		RxService.createApi(APIFunction.class).getMenuAuth(fragmentModel.getMenuAuthParam())
				.compose(setThread())
				.subscribe(new BaseObserver<List<MenuAuthData>>() {
					@Override
					protected void onSuccess(BaseEntity<List<MenuAuthData>> t) throws Exception {
						// The menu permissions are stored on the static main activity rather than
						// the view, so that instance must exist when a response arrives.
						MainActivity.mainActivity.setMenuAuthData(t.getResult());
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
						// The dialog's only button is a retry, and the cancel listener below
						// retries too. Dismissing the dialog therefore always sends a new request,
						// and each further failure opens a fresh dialog.
						AlertDialog dialog = DialogUtil.showDialogMessage(MainActivity.mainActivity, "提示", "数据请求失败,请检查网络是否正常?", new String[]{"重试"}, (dialogInterface, which) -> {
							getMenuAuthInfo();
						});
						dialog.setOnCancelListener(dialogInterface -> {
							getMenuAuthInfo();
						});
						dialog.show();
					}

					@Override
					public void onError(Throwable e) {
						// Defers to BaseObserver's own error handling without adding anything.
						super.onError(e);
					}
				});
	}

	@Override
	public void getStoreOrderData() {
		RxService.createApi(APIFunction.class).submitBaseEntity(fragmentModel.getStoreOrderDataParam())
				.compose(setThread())
				.subscribe(new BaseNObserver() {
					@Override
					protected void onSuccess(BaseEntity t) throws Exception {
						// BaseNObserver gives an untyped BaseEntity, so the result reaches the
						// view as a plain object next to its code and message.
						getView().getStoreOrderDataResult(t.getCode(), t.getMessage(), t.getResult());
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

					}
				});
	}

	@Override
	public void getIndustryShopMall() {
		RxService.createApi(APIFunction.class).submitBaseEntity(fragmentModel.getIndustryShopMallPara())
				.compose(setThread())
				.subscribe(new BaseNObserver() {
					@Override
					protected void onSuccess(BaseEntity t) throws Exception {
						// Like getStoreOrderData, this sends the raw code, message and untyped
						// result for the view to interpret.
						getView().getIndustryShopMallResult(t.getCode(), t.getMessage(), t.getResult());
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

					}
				});
	}

	@Override
	public void getShopStoreState() {
		RxService.createApi(APIFunction.class).submitBaseEntity(fragmentModel.getShopStoreStatePara())
				.compose(setThread())
				.subscribe(new BaseNObserver() {
					@Override
					protected void onSuccess(BaseEntity t) throws Exception {
						// The view gets the untyped result together with code and message, and no
						// indicator is shown or closed.
						getView().getShopStoreStateResult(t.getCode(), t.getMessage(), t.getResult());
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

					}
				});
	}

	/**
	 * The loading message is shown before the request. The null-message call comes from
	 * onSuccess and onFailure.
	 */
	@Override
	public void SubmitStoreRzPay() {
		getView().showLoading("请稍候...", 0);
		RxService.createApi(APIFunction.class).submitBaseEntity(fragmentModel.getSubmitStoreRzPayPara())
				.compose(setThread())
				.subscribe(new BaseNObserver() {
					@Override
					protected void onSuccess(BaseEntity t) throws Exception {
						getView().showLoading(null, 0);
						// This view callback shares the presenter method's name but is the View's
						// method, so it is not a recursive call.
						getView().SubmitStoreRzPay(t.getCode(), t.getMessage(), t.getResult());
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
						getView().showLoading(null, 0);

					}
				});
	}

	@Override
	public void getNoticeList() {
		// The notice list uses the help-list endpoint with the model's notice parameters, and the
		// result is passed on without checking its code.
		RxService.createApi(APIFunction.class).getHelpList(fragmentModel.getNoticeListPara())
				.compose(setThread())
				.subscribe(new Observer<BaseEntity<List<HelpListData>>>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(BaseEntity<List<HelpListData>> listBaseEntity) {
						getView().getNoticeListResult(listBaseEntity.getResult());
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
					}
				});

	}

	@Override
	public void getStoreConfig() {
		// The result is forwarded whatever its code, and errors produce no view callback.
		RxService.createApi(APIFunction.class).getStoreConfig(fragmentModel.getStoreConfigPara())
				.compose(setThread())
				.subscribe(new Observer<BaseEntity<List<StoreConfigData>>>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(BaseEntity<List<StoreConfigData>> listBaseEntity) {
						getView().getStoreConfigResult(listBaseEntity.getResult());
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
					}
				});
	}

	/**
	 * Requests figures for today by writing the range into the shared model. Because the dates
	 * stay there, a later getCustomYingYeAnalysisList reuses them unless the caller sets new ones.
	 */
	public void getTodayYingYeAnalysisList() {
        // Calendar.getInstance starts at the current moment in the default time zone, and both
        // formatters also use that zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        Date date = cal.getTime();
        // Digits, spaces and colons are not pattern letters, so "00:00" and "23:59" pass through
        // as text. The start is today at 00:00 and the end is today at 23:59.
        SimpleDateFormat format11 = new SimpleDateFormat("yyyy-MM-dd 00:00");
        SimpleDateFormat format12 = new SimpleDateFormat("yyyy-MM-dd 23:59");
        String startDateString = format11.format(date);
        String endDateString = format12.format(date);

        fragmentModel.setSdate(startDateString);
        fragmentModel.setEdate(endDateString);
		RxService.createApi(APIFunction.class).getYingYeAnalysisList(fragmentModel.getYunyingAnalysisPara())
				.compose(setThread())
				.subscribe(new Observer<BaseEntity<List<YungYingAnalysisData>>>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(BaseEntity<List<YungYingAnalysisData>> t) {
						// This endpoint's list is read through getData, not getResult as most
						// other requests do.
						getView().getTodayYingYeAnalysisList(t.getData());
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
					}
				});
	}

	@Override
	public void getCustomYingYeAnalysisList() {
		// No dates are set here. The range is whatever sdate and edate the model holds, set by the
		// caller or left by the last preset method.
		RxService.createApi(APIFunction.class).getYingYeAnalysisList(fragmentModel.getYunyingAnalysisPara())
				.compose(setThread())
				.subscribe(new Observer<BaseEntity<List<YungYingAnalysisData>>>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(BaseEntity<List<YungYingAnalysisData>> t) {
						getView().getCustomYingYeAnalysisList(t.getData());
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
					}
				});
	}
	@Override
	public void getCustomYingYeCharScaleList() {
		// Uses the model's own chart parameters, read through getResult, and does not touch the
		// shared dates.
		RxService.createApi(APIFunction.class).getCustomYingYeCharScaleList(fragmentModel.getCustomCharScalePara())
				.compose(setThread())
				.subscribe(new Observer<BaseEntity<List<CharScaleData>>>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(BaseEntity<List<CharScaleData>> t) {
						getView().getCustomYingYeCharScaleList(t.getResult());
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
					}
				});
	}

	/**
	 * Requests figures from the first of the current month up to the end of today.
	 */
	public void getMonthYingYeAnalysisList() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        Date date = cal.getTime();
        // Only year and month come from the date, and "01" is literal text. On the 15th of a
        // month, the range runs from that month's 01 at 00:00 to the 15th at 23:59.
        SimpleDateFormat format11 = new SimpleDateFormat("yyyy-MM-01 00:00");
        SimpleDateFormat format12 = new SimpleDateFormat("yyyy-MM-dd 23:59");
        String startDataString = format11.format(date);
        String endDataString = format12.format(date);

        fragmentModel.setSdate(startDataString);
        fragmentModel.setEdate(endDataString);
		RxService.createApi(APIFunction.class).getYingYeAnalysisList(fragmentModel.getYunyingAnalysisPara())
				.compose(setThread())
				.subscribe(new Observer<BaseEntity<List<YungYingAnalysisData>>>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(BaseEntity<List<YungYingAnalysisData>> t) {
						getView().getMonthYingYeAnalysisList(t.getData());
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
					}
				});
	}

	/**
	 * Requests figures from the start of the current year to the end of today.
	 */
	public void getYearYingYeAnalysisList() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        Date date = cal.getTime();
        // Only the year is filled in, so the start is January 1 of the current year at 00:00
        // whatever today's month and day are.
        SimpleDateFormat format11 = new SimpleDateFormat("yyyy-01-01 00:00");
        SimpleDateFormat format12 = new SimpleDateFormat("yyyy-MM-dd 23:59");
        String startDataString = format11.format(date);
        String endDataString = format12.format(date);

        fragmentModel.setSdate(startDataString);
        fragmentModel.setEdate(endDataString);

		RxService.createApi(APIFunction.class).getYingYeAnalysisList(fragmentModel.getYunyingAnalysisPara())
				.compose(setThread())
				.subscribe(new Observer<BaseEntity<List<YungYingAnalysisData>>>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(BaseEntity<List<YungYingAnalysisData>> t) {
						getView().getYearYingYeAnalysisList(t.getData());
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
					}
				});
	}

	/**
	 * Requests figures over the widest range, from a fixed start up to the end of today.
	 */
	public void getTotalYingYeAnalysisList() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        Date date = cal.getTime();
        // This pattern has no letters, so formatting ignores the date and always returns the
        // literal start string.
        SimpleDateFormat format11 = new SimpleDateFormat("2013-01-01 00:00");
        SimpleDateFormat format12 = new SimpleDateFormat("yyyy-MM-dd 23:59");
        String startDataString = format11.format(date);
        String endDataString = format12.format(date);

        fragmentModel.setSdate(startDataString);
        fragmentModel.setEdate(endDataString);
		RxService.createApi(APIFunction.class).getYingYeAnalysisList(fragmentModel.getYunyingAnalysisPara())
				.compose(setThread())
				.subscribe(new Observer<BaseEntity<List<YungYingAnalysisData>>>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(BaseEntity<List<YungYingAnalysisData>> t) {
						getView().getTotalYingYeAnalysisList(t.getData());
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
					}
				});
	}

	/**
	 * The indicator opened here pairs with the null-message call in onNext, and onError makes
	 * that call too.
	 */
	@Override
	public void getMemberAnalysis() {
		getView().showLoading("请稍候...",0);
		// The member analysis list is also read through getData rather than getResult.
		RxService.createApi(APIFunction.class).getMemberAnalysisList(fragmentModel.getMemberAnalysisPara())
				.compose(setThread())
				.subscribe(new Observer<BaseEntity<List<MemberAnalysisData>>>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(BaseEntity<List<MemberAnalysisData>> t) {
						getView().showLoading(null,0);
						getView().getMemberAnalysisList(t.getData());
					}

					@Override
					public void onError(Throwable e) {
						getView().showLoading(null,0);

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Fetches the store name and passes it to the view as a StoreListData.
	 */
	public void getStoreName() {
		RxService.createApi(APIFunction.class).getStoreName(fragmentModel.getStoreNamePara()).compose(setThread())
				.subscribe(new BaseNObserver() {
					@Override
					protected void onSuccess(BaseEntity t) throws Exception {
						// The result must be a StoreListData, or the cast throws
						// ClassCastException inside onSuccess and the view callback is skipped.
						getView().getStoreNameResult((StoreListData) t.getResult());
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

					}
				});
	}
}
