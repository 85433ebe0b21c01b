/*
 * Declares the remote endpoints as a Retrofit interface: each method maps to one HTTP request
 * whose path is joined to the base URL of the Retrofit instance that creates the proxy. Most calls
 * POST a parameter object as the body, which the registered converter serializes, and the same
 * converter turns the reply into the declared model type. Each method only returns an unstarted
 * Call, so nothing is sent until it is executed or enqueued, for example with a BaseCallback
 * subclass.
 */
package app.api;

import com.sybetix.miaoxu.model.AboutInfo;
import com.sybetix.miaoxu.model.AddcarInfo;
import com.sybetix.miaoxu.model.AppointmentInfo;
import com.sybetix.miaoxu.model.AppotionInfo;
import com.sybetix.miaoxu.model.BackChargeInfo;
import com.sybetix.miaoxu.model.BanbanleInfo;
import com.sybetix.miaoxu.model.BindvinInfo;
import com.sybetix.miaoxu.model.ChargeAmoutInfo;
import com.sybetix.miaoxu.model.ChargeDetailsInfo;
import com.sybetix.miaoxu.model.Chargeinfo;
import com.sybetix.miaoxu.model.CouponJudgeInfo;
import com.sybetix.miaoxu.model.CouponListOnfp;
import com.sybetix.miaoxu.model.HomeListInfo;
import com.sybetix.miaoxu.model.HomeSiteListInfo;
import com.sybetix.miaoxu.model.HotSearchInfo;
import com.sybetix.miaoxu.model.IntegralHistoryInfo;
import com.sybetix.miaoxu.model.IntegralInfo;
import com.sybetix.miaoxu.model.InvicoInfo;
import com.sybetix.miaoxu.model.InvocieListInfo;
import com.sybetix.miaoxu.model.InvoiceHistoryInfo;
import com.sybetix.miaoxu.model.IsJsonInfo;
import com.sybetix.miaoxu.model.LoginIngo;
import com.sybetix.miaoxu.model.LoginOutInfo;
import com.sybetix.miaoxu.model.MakeInvoiceParams;
import com.sybetix.miaoxu.model.Mapinfo;
import com.sybetix.miaoxu.model.MycarlistInfo;
import com.sybetix.miaoxu.model.NewsListInfo;
import com.sybetix.miaoxu.model.OrderDetailsInfo;
import com.sybetix.miaoxu.model.OrderListInfo;
import com.sybetix.miaoxu.model.PayInfos;
import com.sybetix.miaoxu.model.PersonalOrderInfo;
import com.sybetix.miaoxu.model.PileTerminalInfo;
import com.sybetix.miaoxu.model.PriceListInfo;
import com.sybetix.miaoxu.model.RechargeBackInfo;
import com.sybetix.miaoxu.model.RefundRecordListInfo;
import com.sybetix.miaoxu.model.SetMoneyInfo;
import com.sybetix.miaoxu.model.SetMoneyParams;
import com.sybetix.miaoxu.model.StartCharge;
import com.sybetix.miaoxu.model.StationMap;
import com.sybetix.miaoxu.model.UpLoadInfo;
import com.sybetix.miaoxu.model.UploadPicInfo;
import com.sybetix.miaoxu.model.UserInfo;
import com.sybetix.miaoxu.model.UserRecoderInfo;
import com.sybetix.miaoxu.model.VerifyCodeInfo;
import com.sybetix.miaoxu.model.VersionInfo;
import com.sybetix.miaoxu.model.VinlistInfo;
import com.sybetix.miaoxu.model.ViplistInfo;
import com.sybetix.miaoxu.model.WxPayinfo;
import com.sybetix.miaoxu.model.jsonGroupInfo;
import com.sybetix.miaoxu.model.params.AddcarParams;
import com.sybetix.miaoxu.model.params.BanbalListParams;
import com.sybetix.miaoxu.model.params.BindVinParams;
import com.sybetix.miaoxu.model.params.CancelAccoutParams;
import com.sybetix.miaoxu.model.params.ChargeParams;
import com.sybetix.miaoxu.model.params.CouponJudgeParams;
import com.sybetix.miaoxu.model.params.CouponParams;
import com.sybetix.miaoxu.model.params.EditPersonParams;
import com.sybetix.miaoxu.model.params.EditPswdParams;
import com.sybetix.miaoxu.model.params.GetCouponInterParams;
import com.sybetix.miaoxu.model.params.GetGuestParams;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.model.params.HomeListParams;
import com.sybetix.miaoxu.model.params.HomeParams;
import com.sybetix.miaoxu.model.params.HotSearchParams;
import com.sybetix.miaoxu.model.params.InvocieParams;
import com.sybetix.miaoxu.model.params.InvoiceHistoryParams;
import com.sybetix.miaoxu.model.params.LoginParams;
import com.sybetix.miaoxu.model.params.MapPrams;
import com.sybetix.miaoxu.model.params.NewsListParasm;
import com.sybetix.miaoxu.model.params.OrderDetailsParams;
import com.sybetix.miaoxu.model.params.OredrListParams;
import com.sybetix.miaoxu.model.params.PayParams;
import com.sybetix.miaoxu.model.params.PersonalOrderParams;
import com.sybetix.miaoxu.model.params.PileChargeParams;
import com.sybetix.miaoxu.model.params.PileTerminalParams;
import com.sybetix.miaoxu.model.params.StationMapShowParams;
import com.sybetix.miaoxu.model.params.UnbindvinParams;
import com.sybetix.miaoxu.model.params.ViplistParams;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Paths that begin with a slash replace the base URL's path, while sendcode.php, which has no
 * slash, is resolved relative to it; the two give the same result only while the base path is the
 * root. sendVerifyCode is the only GET and sends the phone number as the mobile query parameter.
 * The two multipart methods send each map entry as a separate part named by its key, so callers
 * build the part names and bodies themselves. The login-guest path already holds a query string,
 * which is kept as written.
 */
public interface ApiService {

    /**
     * 获取验证码
     * @param phone 手机号码
     * @return
     */
    @GET("sendcode.php")
    Call<VerifyCodeInfo> sendVerifyCode(@Query("mobile") String phone);

    /**
     * 上传图片
     * @param fileMap
     * @return
     */
    @Multipart
    @POST("/personal/personal_uploadfiles.php")
    Call<UploadPicInfo> uploadPic(@PartMap Map<String, RequestBody> fileMap);

    /**
     * Takes no argument and declares no body, yet it is a POST, so an empty request body is sent.
     * The reply therefore cannot depend on any request content built by the caller.
     */
    @POST("/app_version.php")
    Call<VersionInfo> getAppVersion();

    /**
     * 用户登录
     *
     * @return
     */
    @POST("/login.php")
    Call<LoginIngo> login(@Body LoginParams params);

    /**
     * 用户退出登录
     *
     * @return
     */
    @POST("/logout.php")
    Call<LoginOutInfo> logout(@Body GetUserinfoParams params);

    /**
     * 设置信息
     *
     * @param params
     * @return
     */
    @POST("/user_edit.php")
    Call<LoginOutInfo> editPerson(@Body EditPersonParams params);

    /**
     * 获取车辆列表
     *
     * @param params
     * @return
     */
    @POST("/vinlist.php")
    Call<VinlistInfo> getVinList(@Body GetUserinfoParams params);

    /**
     * 获取我的车辆列表
     *
     * @param params
     * @return
     */
    @POST("/mycarlist.php")
    Call<MycarlistInfo> getMyCarList(@Body GetUserinfoParams params);

    /**
     * 获取用户信息
     *
     * @param params
     * @return
     */
    @POST("/user.php")
    Call<UserInfo> getUser(@Body GetUserinfoParams params);

    /**
     * 获取首页面
     *
     * @param params
     * @return
     */
    @POST("/topindex.php")
    Call<HomeListInfo> getHomeList(@Body HomeParams params);

    /**
     * 获取站点
     *
     * @param params
     * @return
     */
    @POST("/appindex.php")
    Call<HomeSiteListInfo> getHomeSiteList(@Body HomeListParams params);

    /**
     * 获取热门搜索
     *
     * @param params
     * @return
     */
    @POST("/hot_search.php")
    Call<HotSearchInfo> getHotSearch(@Body HotSearchParams params);

    /**
     * 获取热门搜索(站点)
     *
     * @param params
     * @return
     */
    @POST("/hot_search.php")
    Call<HomeSiteListInfo> getHotSearchSites(@Body HotSearchParams params);

    /**
     * 获取用户余额
     *
     * @param params
     * @return
     */
    @POST("/charge_amount.php")
    Call<ChargeAmoutInfo> getChargeAmount(@Body GetUserinfoParams params);

    /**
     * 启动充电
     *
     * @param params
     * @return
     */
    @POST("/personal/charge.php")
    Call<StartCharge> startCharge(@Body ChargeParams params);

    /**
     * 获取用户的充电信息
     *
     * @param params
     * @return
     */
    @POST("/personal/charge.php")
    Call<ChargeDetailsInfo> getChargeRecord(@Body ChargeParams params);

    /**
     * 获取用户订单列表信息
     *
     * @param params
     * @return
     */
    @POST("/personal/personal_order.php")
    Call<PersonalOrderInfo> getPersonalOrders(@Body PersonalOrderParams params);

    /**
     * 获取vip会员列表
     *
     * @param params
     * @return
     */
    @POST("/vip.php")
    Call<ViplistInfo> getVipInfo(@Body ViplistParams params);

    /**
     * 获取vip充值记录
     *
     * @param params
     * @return
     */
    @POST("/vip.php")
    Call<UserRecoderInfo> getVipList(@Body ViplistParams params);

    /**
     * 绑定车辆
     *
     * @param params
     * @return
     */
    @POST("/bindvin.php")
    Call<BindvinInfo> bindVin(@Body BindVinParams params);

    /**
     * 充值
     *
     * @param params
     * @return
     */
    @POST("/personal/recharge.php")
    Call<WxPayinfo> reCharge(@Body PayParams params);

    /**
     * 获取充值支付信息
     *
     * @param params
     * @return
     */
    @POST("/personal/recharge.php")
    Call<PayInfos> getPayInfo(@Body PayParams params);

    /**
     * 订单详情
     *
     * @param params
     * @return
     */
    @POST("/orderdetail.php")
    Call<OrderDetailsInfo> getOrderDetails(@Body OrderDetailsParams params);

    /**
     * 订单列表
     *
     * @param params
     * @return
     */
    @POST("/order_list.php")
    Call<OrderListInfo> getOrderList(@Body OredrListParams params);

    /**
     * 删除车辆
     *
     * @param params
     * @return
     */
    @POST("/delcar.php")
    Call<BindvinInfo> deleteCar(@Body BindVinParams params);

    /**
     * 取消账号
     *
     * @param params
     * @return
     */
    @POST("/personal/logoff.php")
    Call<BindvinInfo> cancelAccount(@Body CancelAccoutParams params);

    /**
     * 获取余额明细
     *
     * @param params
     * @return
     */
    @POST("/personal_money_log.php")
    Call<BanbanleInfo> getPersonalMoneyLog(@Body BanbalListParams params);

    /**
     * 获取发票列表
     *
     * @param params
     * @return
     */
    @POST("/invoice.php")
    Call<InvocieListInfo> getInvoiceList(@Body InvocieParams params);

    /**
     * 获取发票历史记录
     *
     * @param params
     * @return
     */
    @POST("/invoice_history.php")
    Call<InvoiceHistoryInfo> getInvoiceHistory(@Body InvoiceHistoryParams params);

    /**
     * 修改充电密码
     *
     * @param params
     * @return
     */
    @POST("/charge_pwd_edit.php")
    Call<BindvinInfo> editChargePassword(@Body EditPswdParams params);

    /**
     * 上传头像
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("/personal/personal_uploadfiles_tx.php")
    Call<UpLoadInfo> uploadPicTx(@PartMap Map<String, RequestBody> params);

    /**
     * 优惠券列表
     *
     * @param params
     * @return
     */
    @POST("/coupon.php")
    Call<CouponListOnfp> getCoupons(@Body CouponParams params);

    /**
     * 优惠券使用
     *
     * @param params
     * @return
     */
    @POST("/coupon_judge.php")
    Call<CouponJudgeInfo> judgeCoupon(@Body CouponJudgeParams params);


    /**
     * 游客登录
     *
     * @param params
     * @return
     */
    @POST("/php/app.php?login-guest")
    Call<SetMoneyInfo> loginGuest(@Body GetGuestParams params);

    /**
     * 开票
     *
     * @param params
     * @return
     */
    @POST("/make_invoice.php")
    Call<InvicoInfo> makeInvoice(@Body MakeInvoiceParams params);

    /**
     * 解绑车辆
     *
     * @param params
     * @return
     */
    @POST("/unbindvin.php")
    Call<BindvinInfo> unbindVin(@Body UnbindvinParams params);

    /**
     * 设置金额
     *
     * @param params
     * @return
     */
    @POST("/set.php")
    Call<SetMoneyInfo> setMoney(@Body SetMoneyParams params);

    /**
     * 添加车辆
     *
     * @param params
     * @return
     */
    @POST("/addcar.php")
    Call<AddcarInfo> addCar(@Body AddcarParams params);

    /**
     * 加入群聊
     *
     * @param params
     * @return
     */
    @POST("/api/chat/join_group")
    Call<jsonGroupInfo> joinGroup(@Body GetUserinfoParams params);

    /**
     * 是否加入群聊
     *
     * @param params
     * @return
     */
    @POST("/chat/is_join_room.php")
    Call<IsJsonInfo> isJoinRoom(@Body GetUserinfoParams params);

    /**
     * 返回充电中的数据
     *
     * @param params
     * @return
     */
    @POST("/personal/back_index.php")
    Call<BackChargeInfo> getBackCharge(@Body GetUserinfoParams params);

    /**
     * Posts the GetUserinfoParams body that many user-scoped calls share, and parses the reply as
     * RechargeBackInfo, the same type machineLogin declares. One model class must therefore fit
     * the replies of both endpoints. Several other paths are declared twice with different result
     * types (hot_search.php, personal/charge.php, vip.php and personal/recharge.php), so the
     * parameters sent decide which reply shape comes back, and the caller must pick the method
     * whose type matches.
     */
    @POST("/personal/recharge_back.php")
    Call<RechargeBackInfo> getRechargeBack(@Body GetUserinfoParams params);

    /**
     * 设备登录
     *
     * @param params
     * @return
     */
    @POST("/machineLogin")
    Call<RechargeBackInfo> machineLogin(@Body GetUserinfoParams params);

    /**
     * 获取站点地图数据
     *
     * @param params
     * @return
     */
    @POST("/station_map.php")
    Call<Mapinfo> getStationMap(@Body MapPrams params);

    /**
     * 获取充电桩终端列表
     *
     * @param params
     * @return
     */
    @POST("/pile_terminal_list.php")
    Call<PileTerminalInfo> getPileTerminalList(@Body PileTerminalParams params);

    /**
     * 获取站点地图展示数据
     *
     * @param params
     * @return
     */
    @POST("/station_map_show.php")
    Call<StationMap> getStationMapShow(@Body StationMapShowParams params);

    /**
     * 获取充电口数据
     *
     * @param params
     * @return
     */
    @POST("/pile_charge.php")
    Call<Chargeinfo> getPileCharge(@Body PileChargeParams params);

    /**
     * Another POST with no body, so its AboutInfo reply cannot vary with caller-built content. The
     * declarations below reuse parameter classes across endpoints. InvocieParams serves both the
     * integral list and the integral history, and PileChargeParams serves both pile charge data
     * and appointment orders. stopAppointment instead posts an AppointmentInfo model as its body,
     * and many mutating calls share the BindvinInfo result type.
     */
    @POST("/about_us.php")
    Call<AboutInfo> getAboutUs();

    /**
     * 获取退款记录列表
     *
     * @param params
     * @return
     */
    @POST("/personal/refund_record.php")
    Call<RefundRecordListInfo> getRefundRecords(@Body GetUserinfoParams params);

    /**
     * 获取资讯列表
     *
     * @param params
     * @return
     */
    @POST("/news_list.php")
    Call<NewsListInfo> getNewsList(@Body NewsListParasm params);

    /**
     * 获取价格列表
     *
     * @param params
     * @return
     */
    @POST("/price_list.php")
    Call<PriceListInfo> getPriceList(@Body GetUserinfoParams params);

    /**
     * 积分兑换列表
     *
     * @param params
     * @return
     */
    @POST("/integral.php")
    Call<IntegralInfo> getIntegralList(@Body InvocieParams params);

    /**
     * 积分兑换优惠券
     *
     * @param params
     * @return
     */
    @POST("/integral_exchange.php")
    Call<BindvinInfo> exchangeIntegralCoupon(@Body GetCouponInterParams params);

    /**
     * 积分明细
     *
     * @param params
     * @return
     */
    @POST("/integral_log.php")
    Call<IntegralHistoryInfo> getIntegralHistory(@Body InvocieParams params);

    /**
     * 获取预约订单
     *
     * @param params
     * @return
     */
    @POST("/appoint_order.php")
    Call<AppotionInfo> getAppointOrder(@Body PileChargeParams params);

    /**
     * 取消预约
     *
     * @param params
     * @return
     */
    @POST("/personal/appointment.php")
    Call<BindvinInfo> stopAppointment(@Body AppointmentInfo params);
}
