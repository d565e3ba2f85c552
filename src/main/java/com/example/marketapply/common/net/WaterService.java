/*
 * Declares the backend's HTTP API as a Retrofit interface. Each method binds one relative path and
 * returns an RxJava Observable of the decoded response bean. GET methods put their arguments into
 * the URL through @Query, while @FormUrlEncoded POST methods send them as a form body through
 * @Field. Several paths are bound by more than one method: mkt/system/apply/add takes three
 * different field sets, mkt/system/apply/details is read as two bean types, mkt/user/updateInfo
 * serves both push-id and profile updates, and the dynamic and feedback list paths are called with
 * or without a userId filter.
 */
package com.example.marketapply.common.net;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface WaterService {

    //登录
    @FormUrlEncoded
    @POST("mkt/login")
    Observable<LoginEntity>login(@Field("username")String userNum, @Field("password")String passWord);

    //设置极光推送Id
    @FormUrlEncoded
    @POST("mkt/user/updateInfo")
    Observable<PerfectInfoBean>sendJpushId(@Field("jpushId")String jPushId);

    //获取访问令牌
    @FormUrlEncoded
    @POST("auth")
    Observable<Token>getToken(@Field("userName")String username, @Field("password")String password);

    //退出登录
    @GET("mkt/logout")
    Observable<LogOutBean> logOut();

    //忘记密码时的重置密码
    @GET("mkt/user/resetPwd")
    Observable<ResetSecretBean>resetSecret(@Query("captchaCode")String captchaCode, @Query("password")String password, @Query("userName")String userName);

    //注册新用户
    @GET("mkt/user/save")
    Observable<RegisterBean> registerNewUser(@Query("captchaCode")String captchaCode, @Query("password")String password, @Query("userName")String userName);

    //验证码
    @GET("mkt/code")
    Observable<MsgBean> getMessageNum(@Query("userName")String userNum);


    //首页轮播图
    @GET("mkt/system/banner/list")
    Observable<BannerBean> getAds();


    //获取我的申请栏目的数目
    @GET("mkt/system/apply/homeCount")
    Observable<ApplyEachBean> getApplyNum();


    //获取审核流程数据
    @GET("mkt/system/audit/newList")
    Observable<NewPathStepBean> newPathStep();

    //获取资讯分类
    @GET("mkt/system/category/list")
    Observable<NewSTypeListBean> getNewTypeList();

   //获取消息还是未读条数
    @GET("mkt/system/message/unread")
    Observable<NoReadMsgBean> getNoReadMsg();


    //获取首页通知
    @GET("mkt/system/notice/homeList")
    Observable<AnnouncenmentList> getAnnouncement();

    //获取资讯列表
    @GET("mkt/system/news/list")
    Observable<NewsListItemBean> getNewsList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize, @Query("categoryId")int categoryId);

    //获取动态列表、搜索
    @GET("mkt/system/dynamic/list")
    Observable<TrendsBeans>getAllTrendsList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

    //获取我的动态列表、搜索
    @GET("mkt/system/dynamic/list")
    Observable<TrendsBeans>getMyTrendsList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize, @Query("userId")int id);

    //获取动态详情列表
    @GET("mkt/system/dynamic/list2")
    Observable<TrendsBeans> getTrendsDetailList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize, @Query("id")int id);

    //获取问题反馈列表、搜索
    @GET("mkt/system/feedback/list")
    Observable<QuestionBeans>getAllQuestionList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

    //获取问题反馈列表、搜索
    @GET("mkt/system/feedback/list")
    Observable<QuestionBeans>getMyQuestionList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize, @Query("userId")int id);

    //获取公告列表
    @GET("mkt/system/notice/list")
    Observable<NoticeListBeans> getMyNoticeList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

    //获取公告详情
    @GET("mkt/system/notice/details")
    Observable<NoticeDetailBean> getNoticeDetails(@Query("noticeId") int noticeId);

    //获取最近一条申请的状态
    @GET("mkt/system/apply/getApplyStatus")
    Observable<ApplyStatusBean> getApplyState(@Query("applyType") int applyType);


    //暂存临时数据接口
    @GET("mkt/system/apply/getSaveInfo")
    Observable<SaveNewMarketBean> getSaveData(@Query("applyType") int applyType);


    //提交热点首营申请
    @FormUrlEncoded
    @POST("mkt/system/apply/add")
    Observable<SubmitDataBean>marketApply(@Field("companyName")String companyName,
                                          @Field("projectName")String projectName, @Field("projectAddr")String projectAddr,
                                          @Field("headName")String headName,@Field("headPhone")String headPhone,
                                          @Field("floorArea")String floorArea,@Field("structureArea")String structureArea,
                                          @Field("useYear")String useYear, @Field("buildingTypes")String buildingTypes,
                                          @Field("marketType")int marketType,
                                          @Field("radiationRadius")String radiationRadius,
                                          @Field("serviceNumber")String serviceNumber,
                                          @Field("projectNature")String projectNature,
                                          @Field("projectBudget")String projectBudget, @Field("businessScope")String marketPurpose,
                                          @Field("fundRaising")String fundRaising, @Field("mainService")String mainService, @Field("effectPicture")String effectPicture,
                                          @Field("applicationForm")String applicationForm, @Field("businessLicense")String businessLicense,
                                          @Field("leaseContract")String leaseContract, @Field("marketInfo")String marketInfo, @Field("fundingSources")String fundingSources,
                                          @Field("applyStatus")int applyStatus,
                                          @Field("applyType")int applyType,
                                          @Field("userId")int userId, @Field("id")int id
                                    );

    //地方国有资金申请-投资性
    @FormUrlEncoded
    @POST("mkt/system/apply/add")
    Observable<SubmitDataBean> marketFundApply(@Field("companyName")String companyName, @Field("projectName")String projectName,
                                               @Field("projectAddr")String projectAddr, @Field("headName")String headName,
                                               @Field("headPhone")String headPhone,@Field("projectNature")String projectNature,
                                               @Field("openingTime")String openingTime,@Field("floorArea")String floorArea,
                                               @Field("structureArea")String structureArea, @Field("useYear")String useYear,
                                               @Field("managerNumber")String managerNumber, @Field("buildingTypes")String buildingTypes,
                                               @Field("radiationRadius")String radiationRadius, @Field("serviceNumber")String serviceNumber,
                                               @Field("investmentDetails")String investmentDetails, @Field("businessScope")String businessScope,
                                               @Field("mainService")String mainService, @Field("effectPicture")String effectPicture,
                                               @Field("applicationForm")String applyTable, @Field("businessLicense")String businessLicense,
                                               @Field("siteUse")String siteUse, @Field("moneyInto")String moneyInto,
                                               @Field("investmentBudget")String investmentBudget, @Field("applyStatus")int applyStatus,
                                               @Field("applyType")int applyType, @Field("userId")int userId,
                                               @Field("id")int id
    );

    //专区首营
    @FormUrlEncoded
    @POST("mkt/system/apply/add")
    Observable<SubmitDataBean> starMarketApply(@Field("companyName")String companyName, @Field("projectName")String projectName,
                                                    @Field("projectAddr")String projectAddr, @Field("legalName")String legalName,
                                                     @Field("legalPhone")String legalPhone,
                                              @Field("headName")String headName, @Field("headPhone")String headPhone,
                                              @Field("structureArea")String structureArea,@Field("openingTime")String openingTime,
                                              @Field("radiationRadius")String radiationRadius,@Field("serviceNumber")String serviceNumber,
                                              @Field("managerNumber")String managerNumber, @Field("buildingTypes")String buildingTypes,
                                              @Field("businessScope")String businessScope,@Field("households")String households,
                                              @Field("mainService")String mainService,@Field("creditCode")String creditCode,
                                              @Field("businessLicense")String businessLicense,@Field("applicationForm")String applyTable,
                                              @Field("applicationReport")String applicationReport,@Field("epidemicHealthDesc")String healthReport,
                                              @Field("epidemicHealth")String healthCetificate,@Field("applyStatus")int applyStatus,
                                              @Field("applyType")int applyType, @Field("userId")int userId,
                                              @Field("id")int id
    );


    //获取申请列表
    @GET("mkt/system/apply/list")
    Observable<MyApplyItemBean> getApplyList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("applyStatus") int applyStatus);

    //根据id重申请详情页头部信息
    @GET("mkt/system/apply/details")
    Observable<FlowPathDetailBean> getHeadInfo(@Query("id") int id);

    //获取申请详情内容
    @GET("mkt/system/apply/details")
    Observable<ApplyDetailBean> getApplyDetail(@Query("id") int id);

    //获取流程进度
    @GET("mkt/system/audit/list")
    Observable<NewFlowPathBean> getNewFlowPathList(@Query("applyId") int applyId);

    //提交纠正反馈
    @FormUrlEncoded
    @POST("mkt/system/patrol/update")
    Observable<ReleaseTrendsBean> submitReform(@Field("id")int id, @Field("overdueContent")String overdueContent,
                                               @Field("rectifyContent")String rectifyContent, @Field("rectifyImage")String rectifyImage);


    //获取消息列表
    @GET("mkt/system/message/list")
    Observable<MessageListEntity> getMessageList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

    //将对应消息设为已读
    @GET("mkt/system/message/isRead")
    Observable<ReleaseTrendsBean>setMessageItemRead(@Query("id")int id);
    //全部设为已读
    @GET("mkt/system/message/allIsRead")
    Observable<ReleaseTrendsBean>setMessageAllRead();

    //动态点赞、取消点赞
    @FormUrlEncoded
    @POST("mkt/system/praise/add")
    Observable<ReleaseTrendsBean>clickPraise(@Field("dynamicId")int id);

    //发布新动态
    @FormUrlEncoded
    @POST("mkt/system/dynamic/add")
    Observable<ReleaseTrendsBean>releaseTrends(@Field("content")String content, @Field("images")String images);

    //动态评论
    @FormUrlEncoded
    @POST("mkt/system/comments/add")
    Observable<ReleaseTrendsBean>sendComments(@Field("content")String content, @Field("receiveId")int receiveId,
                                              @Field("dynamicId")int dynamicId);

    //完善资料
    @FormUrlEncoded
    @POST("mkt/user/updateInfo")
    Observable<PerfectInfoBean> perfectInfo(@Field("avatar")String avatar, @Field("nickName")String nickName);

    //获取用户信息
    @GET("mkt/user/details")
    Observable<UserDetailsBean> getUserDetails();

    //发布问题反馈
    @FormUrlEncoded
    @POST("mkt/system/feedback/add")
    Observable<ReleaseTrendsBean>questionTrends(@Field("problemType")int problemType, @Field("problemTitle")String problemTitle,
                                              @Field("problemDesc")String problemDesc, @Field("problemImage")String problemImage);

    //删除动态
    @GET("mkt/system/dynamic/deleteById")
    Observable<ReleaseTrendsBean>delTrends(@Query("id")int id);

    //巡查列表
    @GET("mkt/system/patrol/list")
    Observable<PatrolListBean> getPatrolList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("patrolStatus") int patrolStatus);

    //巡查详情
    @GET("mkt/system/patrol/details")
    Observable<PatrolDetailBean> getPatrolDetails(@Query("id") int id);

}
