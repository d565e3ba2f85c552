/*
 * Wraps a Retrofit-generated WaterService so callers get RxJava Observables for each server
 * endpoint. getInstance keeps one RetrofitManager per host type and converter pair in a static
 * SparseArray. Each instance builds its own Retrofit with that host's base URL and converter, but
 * all of them share one lazily built OkHttpClient. That client carries a 100 MiB disk cache and an
 * interceptor that adds the stored token and device id to every request and forces cache-only
 * reads while offline. Every request method just forwards its arguments to the matching
 * WaterService method and returns its Observable unchanged.
 */
package com.example.marketapply.common.net;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.example.marketapply.app.HyKjApp;
import com.example.marketapply.common.SPKey;
import com.example.marketapply.common.api.ApiConstants;
import com.example.marketapply.common.api.ConverterType;
import com.example.marketapply.common.api.HostType;
import com.example.marketapply.model.AnnouncenmentList;
import com.example.marketapply.model.ApplyDetailBean;
import com.example.marketapply.model.ApplyEachBean;
import com.example.marketapply.model.ApplyStatusBean;
import com.example.marketapply.model.BannerBean;
import com.example.marketapply.model.FlowPathDetailBean;
import com.example.marketapply.model.LogOutBean;
import com.example.marketapply.model.LoginEntity;
import com.example.marketapply.model.MessageListEntity;
import com.example.marketapply.model.MsgBean;
import com.example.marketapply.model.MyApplyItemBean;
import com.example.marketapply.model.NewFlowPathBean;
import com.example.marketapply.model.NewPathStepBean;
import com.example.marketapply.model.NewSTypeListBean;
import com.example.marketapply.model.NewsListItemBean;
import com.example.marketapply.model.NoReadMsgBean;
import com.example.marketapply.model.NoticeDetailBean;
import com.example.marketapply.model.NoticeListBeans;
import com.example.marketapply.model.PatrolDetailBean;
import com.example.marketapply.model.PatrolListBean;
import com.example.marketapply.model.PerfectInfoBean;
import com.example.marketapply.model.QuestionBeans;
import com.example.marketapply.model.RegisterBean;
import com.example.marketapply.model.ReleaseTrendsBean;
import com.example.marketapply.model.ResetSecretBean;
import com.example.marketapply.model.SaveNewMarketBean;
import com.example.marketapply.model.SubmitDataBean;
import com.example.marketapply.model.Token;
import com.example.marketapply.model.TrendsBeans;
import com.example.marketapply.model.UserDetailsBean;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NetUtil;
import com.example.marketapply.utils.SharePreUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

public class RetrofitManager {
    /**
     * 设缓存有效期为两天
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;
    /**
     * 查询缓存的Cache-Control设置，若无网络，则只从缓存中读取
     */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;
    /**
     * 查询网络的Cache-Control设置，头部Cache-Control设为max-age=0时则不会使用缓存而请求服务器
     */
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    /**
     * Shared by every instance and built once under the class lock; volatile so the unlocked null
     * check in getOkHttpClient never sees a partly built client.
     */
    private static volatile OkHttpClient sOkHttpClient;
    /**
     * Keyed by retrofitType + converType * 10. For example, CURRENT_HOST (5) with GSON_COVERTER
     * (1) gives 15, and LOCAL_HOST (1) with SCALAR_COVERTER (2) gives 21. Keys stay distinct while
     * host ids are below 10, and the 3 is only a starting capacity.
     */
    private static SparseArray<RetrofitManager> sRetrofitManager = new SparseArray<RetrofitManager>(HostType.TYPE_COUNT);//数组长度3
    /**
     * In seconds, and applied alike to the connect, read and write timeouts.
     */
    private final int TIME_OUT_TIME = 60;
    /**
     * Retrofit proxy created in the constructor; every request method delegates to it.
     */
    private WaterService mWaterService;
    /**
     * Read by the cache-control interceptor on every request to look up the token and device id;
     * it stays null until setContext is called.
     */
    private Context context;

    /**
     * The static client keeps the interceptors of whichever instance first built it. Only that
     * instance's context therefore reaches requests, and setting it on a later instance does not
     * change the headers sent.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    //重写响应头拦截器
    private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        // Registered both as an application and as a network interceptor, so it runs once around
        // OkHttp's cache lookup and again just before the network call when one is made.
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Token and device id are read on each request rather than captured once, so whatever
            // SharePreUtils holds at call time is what gets sent.
            String token = SharePreUtils.getConfig(SPKey.TOKEN, context);
            String deviceId = SharePreUtils.getDeviceId(SPKey.DeviceID, context);
            LogU.e("--deviceId--:"+deviceId);
            Request request = chain.request();
            // header replaces any earlier value of the same name, so the second pass as a network
            // interceptor overwrites rather than duplicates; method and body carry over unchanged.
            request = request.newBuilder().header("Authorization", token).header("deviceId", deviceId).method(request.method(), request.body()).build();
            // Offline, FORCE_CACHE makes OkHttp answer only from the disk cache and return a 504
            // on a miss without touching the network. OkHttp's cache stores only GET responses, so
            // an offline POST cannot be served from it.
            if (!NetUtil.isNetworkAvailable()) {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            }
            Response originalResponse = chain.proceed(request);
            if (NetUtil.isNetworkAvailable()) {
                String cacheControl = request.cacheControl().toString();
                return originalResponse.newBuilder().removeHeader("Pragma").header("Cache-Control", cacheControl).build();
            } else {
                return originalResponse.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, " + "only-if-cached, max-stale=" + CACHE_STALE_SEC).build();
            }
        }
    };
    //打印返回的json数据拦截器
    private final Interceptor mLoggingInterceptor = new Interceptor() {
        // Logs each request's URL, connection and method, the form or raw body for POST and PUT,
        // and then the response body and elapsed milliseconds.
        @Override
        public Response intercept(Chain chain) throws IOException {
            final Request request = chain.request();
            long startTime = System.nanoTime();
            String method = request.method();
            final JSONObject jsonObject = new JSONObject();
            /**   Get请求不打印请求参数      */
            if ("POST".equals(method) || "PUT".equals(method)) {
                // Form bodies are logged field by field as a JSON object mapping names to still
                // URL-encoded values; a JSONException on one field is printed and the remaining
                // fields continue.
                if (request.body() instanceof FormBody) {
                    FormBody body = (FormBody) request.body();
                    if (body != null) {
                        for (int i = 0; i < body.size(); i++) {
                            try {
                                jsonObject.put(body.name(i), body.encodedValue(i));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    LogU.e( "request", String.format("发送请求 %s on %s  %nRequestParams:%s%nMethod:%s", request.url(), chain.connection(), jsonObject.toString(), request.method()));
                } else {
                    // Any other body is serialized into a fresh okio Buffer and read back as UTF-8
                    // for the log; when there is no body, this branch logs nothing.
                    Buffer buffer = new Buffer();
                    if (request.body() != null) {
                        request.body().writeTo(buffer);/**写到buffer进行拷贝（深拷贝）  */
                        String body = buffer.readUtf8();
                        Log.e("request", String.format("发送请求 %s on %s  %nRequestParams:%s%nMethod:%s", request.url(), chain.connection(), body, request.method()));
                    }
                }
            } else {
                LogU.e("request", String.format("发送请求 %s on %s%nMethod:%s", request.url(), chain.connection(), request.method()));
            }
            okhttp3.Response response = chain.proceed(request);
            long endTime = System.nanoTime();
            // peekBody copies at most 1024 * 1024 = 1048576 bytes without consuming the body, so
            // the caller still reads the full response; a longer body is logged truncated.
            ResponseBody responseBody = response.peekBody(1024 * 1024);
            // The nanoTime difference divided by 1e6 gives milliseconds, so 25300000 ns logs as
            // 25.3ms; the span covers the rest of the chain after this interceptor.
            LogU.e("requestqqqqqq", String.format("Retrofit接收响应: %s %n返回json:【%s】 %n耗时：%.1fms", response.request().url(), responseBody.string(), (endTime - startTime) / 1e6d));
            return response;
        }
    };


    /**
     * converType must be GSON_COVERTER or SCALAR_COVERTER, since only those cases build a Retrofit
     * before create is reached; retrofitType goes to ApiConstants.getHost for the base URL.
     */
    public RetrofitManager(int retrofitType, @ConverterType.ConverterTypeChecker int converType) {
        Retrofit retrofit = null;
        switch (converType) {
            case ConverterType.GSON_COVERTER:
                // Retrofit requires the base URL's path to end in a slash, which the ApiConstants
                // hosts do, so a marketapply.host override must end in one too. The RxJava adapter
                // makes each WaterService method return an Observable.
                retrofit = new Retrofit.Builder().baseUrl(ApiConstants.getHost(retrofitType)).client(getOkHttpClient()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
                break;
            case ConverterType.SCALAR_COVERTER:
                // The scalars converter handles only String, primitives and their boxed types, so
                // the bean-typed request methods below need a GSON_COVERTER instance.
                retrofit = new Retrofit.Builder().baseUrl(ApiConstants.getHost(retrofitType)).client(getOkHttpClient()).addConverterFactory(ScalarsConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
                break;
        }
        // create returns a dynamic proxy, and each WaterService method's annotations are parsed on
        // its first call, so a bad mapping fails then rather than here.
        mWaterService = retrofit.create(WaterService.class);
    }
    /**
     * 获取OkHttpClient实例
     */
    private OkHttpClient getOkHttpClient() {
        // Double-checked locking: the outer check skips the lock once the client is built, and the
        // inner check stops a thread that waited on the lock from building a second client.
        if (sOkHttpClient == null) {
            synchronized (RetrofitManager.class) {
                File cacheFile = new File(HyKjApp.getAppContext().getCacheDir(), "HttpCache");
                // 1024 * 1024 * 100 = 104857600 bytes, about 100 MiB, kept in an HttpCache folder
                // under the app cache directory.
                Cache cache = new Cache(cacheFile, 1024 * 1024 * 100);
                if (sOkHttpClient == null) {
                    // The same interceptor object goes into both lists. Interceptors are fixed at
                    // build time and this singleton is assigned only here, so changing them means
                    // changing this builder.
                    sOkHttpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .connectTimeout(TIME_OUT_TIME, TimeUnit.SECONDS)
                            .readTimeout(TIME_OUT_TIME, TimeUnit.SECONDS)
                            .writeTimeout(TIME_OUT_TIME, TimeUnit.SECONDS)
                            .addInterceptor(mRewriteCacheControlInterceptor)
                            .addNetworkInterceptor(mRewriteCacheControlInterceptor)
                            .build();
                }
            }
        }

        return sOkHttpClient;
    }

    /**
     * 获取网络请求接口实例
     */

    public static RetrofitManager getInstance(int retrofitType, @ConverterType.ConverterTypeChecker int converType) {
        // Every call with the same pair returns the same cached instance, so its context and
        // WaterService proxy persist across callers.
        int type = retrofitType + (converType * 10);
        RetrofitManager retrofitManager = sRetrofitManager.get(type);
        if (retrofitManager == null) {
            retrofitManager = new RetrofitManager(retrofitType, converType);
            sRetrofitManager.put(type, retrofitManager);
        }
        return retrofitManager;
    }


    /**
     * 获取Cache-Control的值用于拦截器，有网络则按照正常请求获取的Cache-Control为max-age=0（不缓存，但还是发出请求），
     * 没有网络情况下Cache-Control为only-if-cached,max-stale=172800（只获取缓存不发出请求），
     * 当有网络则想让它及时的取出就得让Cache-Control为max-age=0
     */
    private String getCacheControl() {
        return NetUtil.isNetworkAvailable() ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }


    /**
     * 获取Token
     */
    public Observable<Token> getToken(String username, String password) {
        // Like every method below, this sends nothing until the returned Observable is subscribed;
        // each subscription issues its own HTTP call through the shared client and its
        // interceptors.
        return mWaterService.getToken(username, password);
    }

    /**
     *消息列表
     */
    public Observable<MessageListEntity> getMessageList(int pageNum, int pageSize) {
        // Paged lists here and below forward pageNum and pageSize untouched; no bounds are checked
        // on this side.
        return mWaterService.getMessageList(pageNum, pageSize);
    }
    /**
     * 获取未读消息数量
     */
    public Observable<MsgBean> getMessageNum(String userName) {
        return mWaterService.getMessageNum(userName);
    }

    /**
     * 注册新用户
     */
    public Observable<RegisterBean> registerNewUser(String captchaCode, String password, String userName) {
        // registerNewUser and resetSecret take the same three Strings in the same order; swapping
        // them still compiles, so keep the order in step with WaterService.
        return mWaterService.registerNewUser(captchaCode, password, userName);
    }

    /**
     * 修改密码
     */
    public Observable<ResetSecretBean> resetSecret(String captchaCode, String password, String userName) {
        return mWaterService.resetSecret(captchaCode, password, userName);
    }

    /**
     * 登陆
     */
    public Observable<LoginEntity> login(String username, String password) {
        // The interceptor adds the Authorization and deviceId headers to this call too, using
        // whatever token is stored at that moment.
        return mWaterService.login(username, password);
    }

    /**
     * 完善个人信息
     */
    public Observable<PerfectInfoBean> perfectInfo(String avatar, String nickName) {
        return mWaterService.perfectInfo(avatar, nickName);
    }

    /**
     * 发表动态
     */
    public Observable<ReleaseTrendsBean> releaseTrends(String content, String images) {
        // images is a single String; combining several images into it is up to the caller.
        return mWaterService.releaseTrends(content, images);
    }

    /**
     * 提交问题
     */
    public Observable<ReleaseTrendsBean> questionTrends(int problemType, String problemTitle,String problemDesc, String problemImage) {
        return mWaterService.questionTrends(problemType, problemTitle,problemDesc, problemImage);
    }

    /**
     * 发表评论
     */
    public Observable<ReleaseTrendsBean> sendComments(String content, int receiveId, int dynamicId) {
        // receiveId and dynamicId are adjacent ints, so the compiler cannot catch them if they are
        // swapped.
        return mWaterService.sendComments(content, receiveId, dynamicId);
    }

    /**
     * 提交整改
     */
    public Observable<ReleaseTrendsBean> submitReform(int id, String overdueContent, String rectifyContent, String rectifyImage) {
        return mWaterService.submitReform(id, overdueContent, rectifyContent, rectifyImage);
    }

    /**
     * 获取通知详情
     */
    public Observable<NoticeDetailBean> getNoticeDetails(int noticeId) {
        return mWaterService.getNoticeDetails(noticeId);
    }
   /**
    *点赞/取消点赞
    */
   public Observable<ReleaseTrendsBean> clickPraise(int dynamicId) {
        return mWaterService.clickPraise(dynamicId);
    }

    /**
     * 删除动态
     */
    public Observable<ReleaseTrendsBean> delTrends(int dynamicId) {
        return mWaterService.delTrends(dynamicId);
    }

    /**
     *查询未保存的表单信息
     */
    public Observable<SaveNewMarketBean> getSaveData(int applyType) {
        return mWaterService.getSaveData(applyType);
    }

    /**
     *查询任务是否结束
     */
    public Observable<ApplyStatusBean> getApplyState(int applyType) {
        return mWaterService.getApplyState(applyType);
    }
    /**
     *首页展示列表
     */
    public Observable<AnnouncenmentList> getAnnouncement() {
        return mWaterService.getAnnouncement();
    }
    /**
     *申报详情
     */
    public Observable<ApplyDetailBean> getApplyDetail(int id) {
        return mWaterService.getApplyDetail(id);
    }
    /**
     *获取广告
     */
    public Observable<BannerBean> getAds() {
        return mWaterService.getAds();
    }
    /**
     *查询最大未读消息
     */
    public Observable<NoReadMsgBean> getNoReadMsg() {
        return mWaterService.getNoReadMsg();
    }
    /**
     *退出账号
     */
    public Observable<LogOutBean> logOut() {
        return mWaterService.logOut();
    }
    /**
     *新流程列表
     */
    public Observable<NewPathStepBean> newPathStep() {
        return mWaterService.newPathStep();
    }
    /**
     *申报各级数量
     */
    public Observable<ApplyEachBean> getApplyNum() {
        return mWaterService.getApplyNum();
    }
    /**
     * 发送jpushId
     */
    public Observable<PerfectInfoBean> sendJpushId(String jpushid) {
        return mWaterService.sendJpushId(jpushid);
    }
    /**
     *查询个人信息
     */
    public Observable<UserDetailsBean> getUserDetails() {
        return mWaterService.getUserDetails();
    }
    /**
     * 设置消息全部已读
     */
    public Observable<ReleaseTrendsBean> setMessageAllRead() {
        return mWaterService.setMessageAllRead();
    }
    /**
     * 设置当个消息已读
     */
    public Observable<ReleaseTrendsBean> setMessageItemRead(int id) {
        return mWaterService.setMessageItemRead(id);
    }
    /**
     * 提交菜市场表单
     */
    public Observable<SubmitDataBean> marketApply(String companyName, String projectName, String projectAddr,
                                                  String headName, String headPhone, String floorArea, String structureArea, String useYear,
                                                  String buildingTypes, int marketType, String radiationRadius, String serviceNumber,
                                                  String projectNature, String projectBudget, String businessScope, String fundRaising, String mainService,
                                                  String effectPicture, String applicationForm, String businessLicense, String leaseContract,
                                                  String marketInfo, String fundingSources, int applyStatus, int applyType, int userId,int id) {
       // Arguments reach WaterService strictly by position. Almost all are Strings, so a
       // misordered field still compiles and gets sent under the wrong name. marketType,
       // applyStatus, applyType, userId and id are the only ints.
       return mWaterService.marketApply(companyName,projectName,projectAddr,headName,headPhone,floorArea,
               structureArea,useYear,buildingTypes,marketType,radiationRadius,serviceNumber
               ,projectNature,projectBudget,businessScope,fundRaising,mainService,effectPicture,applicationForm,businessLicense,
               leaseContract,marketInfo,fundingSources,applyStatus,applyType,userId,id);
    }
    /**
     * 提交招商引资表单
     */
    public Observable<SubmitDataBean> marketFundApply(String companyName, String projectName, String projectAddr,
                                                      String headName, String headPhone, String projectNature, String openingTime, String floorArea,
                                                      String structureArea, String useYear, String managerNumber, String buildingTypes, String radiationRadius,
                                                      String serviceNumber, String investmentDetails, String businessScope, String mainService,
                                                      String effectPicture, String applicationForm, String businessLicense
            , String siteUse,String moneyInto, String investmentBudget,int applyStatus, int applyType, int userId,int id) {
        // Shares many field names with marketApply but in a different order, for example
        // projectNature is sixth here; match the order of WaterService.marketFundApply, not the
        // other form's.
        return mWaterService.marketFundApply(companyName,projectName,projectAddr,headName,headPhone,projectNature,openingTime,
                floorArea,structureArea,useYear,managerNumber,buildingTypes,radiationRadius,serviceNumber,investmentDetails,businessScope,
                mainService,effectPicture,
                applicationForm,businessLicense,siteUse,moneyInto,investmentBudget,applyStatus,applyType,userId,id);
    }
    /**
     * 提交星级市场表单
     */
    public Observable<SubmitDataBean> starMarketApply(String companyName, String projectName,
                                                      String projectAddr, String legalName, String legalPhone, String headName,
                                                      String headPhone, String structureArea, String openingTime, String radiationRadius,
                                                      String serviceNumber, String managerNumber, String buildingTypes, String businessScope,
                                                      String households, String mainService, String creditCode, String businessLicense,
                                                      String applicationForm, String applicationReport, String epidemicHealthDesc, String epidemicHealth,
                                                      int applyStatus, int applyType, int userId,int id) {
        // Adds legalName, legalPhone, creditCode, households, applicationReport and the epidemic
        // fields, which the other two forms lack; positions must match
        // WaterService.starMarketApply.
        return mWaterService.starMarketApply(companyName,projectName,projectAddr,legalName,legalPhone,headName,headPhone
                ,structureArea,openingTime,radiationRadius,serviceNumber,managerNumber,buildingTypes,businessScope,households,
                mainService,creditCode,businessLicense,applicationForm,applicationReport,epidemicHealthDesc,epidemicHealth,applyStatus,applyType,
                userId,id);
    }
    /**
     *申报任务列表
     */
    
    public Observable<MyApplyItemBean> getApplyList(int pageNum, int pageSize, int applyStatus) {
        return mWaterService.getApplyList(pageNum, pageSize, applyStatus);
    }

    /**
     * 查询巡查任务列表
    */
    public Observable<PatrolListBean> getPatrolList(int pageNum, int pageSize, int patrolStatus) {
        // The third int means something different in each list method (applyStatus, patrolStatus,
        // categoryId, userId or id), and it is forwarded as given.
        return mWaterService.getPatrolList(pageNum, pageSize, patrolStatus);
    }
    
    /**
     * 查询资讯列表
     */
    public Observable<NewsListItemBean> getNewsList(int pageNum, int pageSize, int categoryId) {
        return mWaterService.getNewsList(pageNum, pageSize, categoryId);
    }
    
    /**
     * 查询我的动态列表
     */
    public Observable<TrendsBeans> getMyTrendsList(int pageNum, int pageSize, int userId) {
        return mWaterService.getMyTrendsList(pageNum, pageSize, userId);
    }
    /**
     * 查询动态详情列表
     */
    public Observable<TrendsBeans> getTrendsDetailList(int pageNum, int pageSize, int id) {
        // Same TrendsBeans result and int signature as getMyTrendsList; only what the third int
        // identifies differs.
        return mWaterService.getTrendsDetailList(pageNum, pageSize, id);
    }
    /**
     * 查询全部动态列表
     */
    public Observable<TrendsBeans> getAllTrendsList(int pageNum, int pageSize) {
        return mWaterService.getAllTrendsList(pageNum, pageSize);
    }
    /**
     * 获取整改巡查详情
     */
    public Observable<PatrolDetailBean> getPatrolDetails(int id) {
        return mWaterService.getPatrolDetails(id);
    }

    /**
     * 查询全部问题列表
     */
    public Observable<QuestionBeans> getAllQuestionList(int pageNum, int pageSize) {
        return mWaterService.getAllQuestionList(pageNum, pageSize);
    }
    /**
     * 查询问题列表
     */
    public Observable<QuestionBeans> getMyQuestionList(int pageNum, int pageSize,int userId) {
        return mWaterService.getMyQuestionList(pageNum, pageSize,userId);
    }
    /**
     * 查询通知列表
     */
    public Observable<NoticeListBeans> getMyNoticeList(int pageNum, int pageSize) {
        return mWaterService.getMyNoticeList(pageNum, pageSize);
    }

    /**
     * 新流程申报流程图
     */
    public Observable<NewFlowPathBean> getNewFlowPathList(int applyId) {
        return mWaterService.getNewFlowPathList(applyId);
    }
    /**
     * 查询审核详情
     */
    public Observable<FlowPathDetailBean> getHeadInfo(int id) {
        return mWaterService.getHeadInfo(id);
    }
    /**
     * 查询资讯分类
     */
    public Observable<NewSTypeListBean> getNewTypeList() {
        // Takes no arguments. Like the other calls, when offline it can be answered from the
        // two-day disk cache if an earlier GET stored its response.
        return mWaterService.getNewTypeList();
    }
}
