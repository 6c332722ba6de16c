package com.cytatix.wodada.http;

import com.cytatix.wodada.bean.ActivityListData;
import com.cytatix.wodada.bean.AdvertData;
import com.cytatix.wodada.bean.AliveRoomCommentData;
import com.cytatix.wodada.bean.AliveRoomInLogData;
import com.cytatix.wodada.bean.AliveRoomInfoData;
import com.cytatix.wodada.bean.AliveRoomMemberData;
import com.cytatix.wodada.bean.ApkInfo;
import com.cytatix.wodada.bean.CharScaleData;
import com.cytatix.wodada.bean.CouponData;
import com.cytatix.wodada.bean.GoodsClassData;
import com.cytatix.wodada.bean.GoodsListData;
import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.bean.GuideTagData;
import com.cytatix.wodada.bean.GuideTagGroupData;
import com.cytatix.wodada.bean.HelpListData;
import com.cytatix.wodada.bean.LeiBieData;
import com.cytatix.wodada.bean.LoginData;
import com.cytatix.wodada.bean.MemberAnalysisData;
import com.cytatix.wodada.bean.MemberInfoData;
import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.bean.MenuAuthData;
import com.cytatix.wodada.bean.NodeListData;
import com.cytatix.wodada.bean.OrderInfoData;
import com.cytatix.wodada.bean.PayWayData;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.bean.ShopTagData;
import com.cytatix.wodada.bean.SiData;
import com.cytatix.wodada.bean.SmsInfoData;
import com.cytatix.wodada.bean.SmsLogData;
import com.cytatix.wodada.bean.SmsPackAgeData;
import com.cytatix.wodada.bean.SmsRechargeLogData;
import com.cytatix.wodada.bean.SmsTemplateClassData;
import com.cytatix.wodada.bean.SmsTemplateData;
import com.cytatix.wodada.bean.StaffInfoData;
import com.cytatix.wodada.bean.StoreConfigData;
import com.cytatix.wodada.bean.StoreListData;
import com.cytatix.wodada.bean.StoreReportData;
import com.cytatix.wodada.bean.StoreSetData;
import com.cytatix.wodada.bean.StoreStaticData;
import com.cytatix.wodada.bean.StoredCardData;
import com.cytatix.wodada.bean.StoredCardDetailData;
import com.cytatix.wodada.bean.StoredCardRechargeData;
import com.cytatix.wodada.bean.TagData;
import com.cytatix.wodada.bean.TagGroupData;
import com.cytatix.wodada.bean.TripData;
import com.cytatix.wodada.bean.TuiSongData;
import com.cytatix.wodada.bean.VoiceCallData;
import com.cytatix.wodada.bean.WechatInfoData;
import com.cytatix.wodada.bean.YouHaoYouQiangData;
import com.cytatix.wodada.bean.YungYingAnalysisData;
import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BasePicture;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import java.util.List;
import java.util.Map;

/**
 * The backend's calls. Each one posts its params as a form to "index" under the base URL that
 * RxService uses (createApi: the store API, createApiShop: the shop API); the form field "method",
 * which the callers put in the map, names the call on the server.
 */
public interface APIFunction {

    /**
     * 储值卡充值状态
     */
    @FormUrlEncoded
    @POST("index")
    Observable<List<StoredCardRechargeData>> checkStoredCardState(@FieldMap Map<String, String> params);

    /**
     * 活动列表
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<ActivityListData>>> getActivityList(@FieldMap Map<String, String> params);

    /**
     * 广告列表
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<AdvertData>>> getAdvertList(@FieldMap Map<String, String> params);

    /**
     * 直播间评论 (shop)
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity.jsonobject<List<AliveRoomCommentData>>> getAliveRoomCommentList(@FieldMap Map<String, String> params);

    /**
     * 直播间进入记录 (shop)
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<AliveRoomInLogData>>> getAliveRoomInLogList(@FieldMap Map<String, String> params);

    /**
     * 直播间信息 (shop)
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<AliveRoomInfoData>>> getAliveRoomInfo(@FieldMap Map<String, String> params);

    /**
     * 直播间成员 (shop)
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<AliveRoomMemberData>>> getAliveRoomMemberList(@FieldMap Map<String, String> params);

    /**
     * 优惠券列表
     */
    @FormUrlEncoded
    @POST("index")
    Observable<List<CouponData>> getCouponList(@FieldMap Map<String, String> params);

    /**
     * 自定义营业图表
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<CharScaleData>>> getCustomYingYeCharScaleList(@FieldMap Map<String, String> params);

    /**
     * 商品分类 (shop)
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<GoodsClassData>>> getGoodsClassList(@FieldMap Map<String, String> params);

    /**
     * 商品列表 (shop)
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<GoodsListData>>> getGoodsList(@FieldMap Map<String, String> params);

    /**
     * 会员标签
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<TagData>>> getGroupTagList(@FieldMap Map<String, String> params);

    /**
     * 导购标签
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<GuideTagData>>> getGuideGroupTagList(@FieldMap Map<String, String> params);

    /**
     * 导购列表
     */
    @FormUrlEncoded
    @POST("index")
    Observable<List<GuideData>> getGuideList(@FieldMap Map<String, String> params);

    /**
     * 导购标签分组
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<GuideTagGroupData>>> getGuideTagGroupList(@FieldMap Map<String, String> params);

    /**
     * 公告列表
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<HelpListData>>> getHelpList(@FieldMap Map<String, String> params);

    /**
     * 是否开放注册
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity> getIsOpenReg(@FieldMap Map<String, String> params);

    /**
     * 直播间类别 (shop)
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<LeiBieData>>> getLeiBie(@FieldMap Map<String, String> params);

    /**
     * 直播间管理员 (shop)
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<MemberVipData>>> getLiveSheZhiGuanLi(@FieldMap Map<String, String> params);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<LoginData>>> getLoginInfo(@FieldMap Map<String, String> params);

    /**
     * 首页信息列表
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<TripData>>> getMainTripList(@FieldMap Map<String, String> params);

    /**
     * 会员查询 (shop)
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<MemberVipData>>> getMember(@FieldMap Map<String, String> params);

    /**
     * 会员分析
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<MemberAnalysisData>>> getMemberAnalysisList(@FieldMap Map<String, String> params);

    /**
     * 会员信息
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<MemberVipData>> getMemberInfo(@FieldMap Map<String, String> params);

    /**
     * 会员码查会员
     */
    @FormUrlEncoded
    @POST("index")
    Observable<List<MemberInfoData>> getMemberInfoForCode(@FieldMap Map<String, String> params);

    /**
     * 会员列表
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<MemberVipData>>> getMemberList(@FieldMap Map<String, String> params);

    /**
     * 菜单权限
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<MenuAuthData>>> getMenuAuth(@FieldMap Map<String, String> params);

    /**
     * 门店节点
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<NodeListData>>> getNodeList(@FieldMap Map<String, String> params);

    /**
     * 订单信息
     */
    @FormUrlEncoded
    @POST("index")
    Observable<List<OrderInfoData>> getOrderInfoList(@FieldMap Map<String, String> params);

    /**
     * 支付方式
     */
    @FormUrlEncoded
    @POST("index")
    Observable<List<PayWayData>> getPayWayList(@FieldMap Map<String, String> params);

    /**
     * 储值规则
     */
    @FormUrlEncoded
    @POST("index")
    Observable<List<StoredCardData>> getRuleActivityList(@FieldMap Map<String, String> params);

    /**
     * 储值规则明细
     */
    @FormUrlEncoded
    @POST("index")
    Observable<List<StoredCardDetailData>> getRuleDetail(@FieldMap Map<String, String> params);

    /**
     * 服务项目
     */
    @FormUrlEncoded
    @POST("index")
    Observable<List<SiData>> getServiceItem(@FieldMap Map<String, String> params);

    /**
     * 直播分享二维码
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity> getShareImg(@FieldMap Map<String, String> params);

    /**
     * 门店标签
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<ShopTagData>>> getShopTagList(@FieldMap Map<String, String> params);

    /**
     * 短信信息
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<SmsInfoData>> getSmsInfo(@FieldMap Map<String, String> params);

    /**
     * 短信发送记录
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<SmsLogData>>> getSmsLog(@FieldMap Map<String, String> params);

    /**
     * 短信套餐
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<SmsPackAgeData>>> getSmsPackage(@FieldMap Map<String, String> params);

    /**
     * 短信充值记录
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<SmsRechargeLogData>>> getSmsRechargeLog(@FieldMap Map<String, String> params);

    /**
     * 短信模板分类
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<SmsTemplateClassData>>> getSmsTemplateClassList(@FieldMap Map<String, String> params);

    /**
     * 短信模板
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<SmsTemplateData>>> getSmsTemplateList(@FieldMap Map<String, String> params);

    /**
     * 员工信息
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<StaffInfoData>>> getStaffList(@FieldMap Map<String, String> params);

    /**
     * 门店配置
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<StoreConfigData>>> getStoreConfig(@FieldMap Map<String, String> params);

    /**
     * 门店列表
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<StoreListData>>> getStoreListData(@FieldMap Map<String, String> params);

    /**
     * 门店信息 (the caller casts the result to StoreListData)
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<StoreListData>> getStoreName(@FieldMap Map<String, String> params);

    /**
     * 门店报表
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<StoreReportData>>> getStoreReportData(@FieldMap Map<String, String> params);

    /**
     * 门店设置
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<StoreSetData>> getStoreSetData(@FieldMap Map<String, String> params);

    /**
     * 门店统计
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<StoreStaticData>>> getStoreStaticData(@FieldMap Map<String, String> params);

    /**
     * 门店统计报表
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<ShopStaticReportData>>> getStoreStaticReportData(@FieldMap Map<String, String> params);

    /**
     * 储值赠送金额
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity> getStoredCardGive(@FieldMap Map<String, String> params);

    /**
     * 会员标签分组
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<TagGroupData>>> getTagGroupList(@FieldMap Map<String, String> params);

    /**
     * 直播推送 (shop)
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<TuiSongData>>> getTuiSong(@FieldMap Map<String, String> params);

    /**
     * 语音通话
     */
    @FormUrlEncoded
    @POST("index")
    Observable<List<VoiceCallData>> getVoiceCall(@FieldMap Map<String, String> params);

    /**
     * 微信用户信息
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<WechatInfoData>> getWechatUserInfo(@FieldMap Map<String, String> params);

    /**
     * 营业分析
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<YungYingAnalysisData>>> getYingYeAnalysisList(@FieldMap Map<String, String> params);

    /**
     * 有号有抢
     */
    @FormUrlEncoded
    @POST("index")
    Observable<YouHaoYouQiangData> getYouHao(@FieldMap Map<String, String> params);

    /**
     * answer is a JSON string
     */
    @FormUrlEncoded
    @POST("index")
    Observable<String> postData(@FieldMap Map<String, String> params);

    /**
     * 设置直播间管理员 (shop)
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity> setLiveManager(@FieldMap Map<String, String> params);

    /**
     * 通用提交
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity> submitBaseEntity(@FieldMap Map<String, String> params);

    /**
     * 通用提交 (shop)
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity> submitBaseEntityShop(@FieldMap Map<String, String> params);

    /**
     * 储值提交
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity> submitChuZhi(@FieldMap Map<String, String> params);

    /**
     * 提交订单/支付
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity> submitPayOrder(@FieldMap Map<String, String> params);

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity> submitSendSms(@FieldMap Map<String, String> params);

    /**
     * 直播间设置 (shop)
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity> updateRoomSet(@FieldMap Map<String, String> params);

    /**
     * 检查版本
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<ApkInfo>> updateVersion(@FieldMap Map<String, String> params);

    /**
     * 更新语音通话
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntity<List<VoiceCallData>>> updateVoiceCall(@FieldMap Map<String, String> params);

    /**
     * 上传图片: one multipart part per entry, named by its key.
     */
    @Multipart
    @POST("upload")
    Observable<BasePicture> upload(@PartMap Map<String, RequestBody> params);
}
