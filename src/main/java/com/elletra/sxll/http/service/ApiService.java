/*
 * Declares the Retrofit endpoints the app calls, covering accounts and passwords, SMS codes,
 * wallet and payments, lesson booking, chat rooms, work orders and home-page content.
 * RetrofitManager.getApiService turns this interface into a proxy bound to the shared OkHttp
 * client and Gson converter. FormUrlEncoded methods send each Field as a form pair, GET methods
 * put Query values in the URL, and POSTs without parameters send no fields. Each method returns an
 * unexecuted Call whose body Gson decodes into the named response type. Paths beginning with a
 * slash resolve from the host root, while the others resolve under the base URL path.
 */
package com.elletra.sxll.http.service;

import com.elletra.sxll.domain.request.CheckPayPwdResponse;
import com.elletra.sxll.domain.response.AboutUsResponse;
import com.elletra.sxll.domain.response.BannerResponse;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.CloseChatRoomResponse;
import com.elletra.sxll.domain.response.CreateChatRoomResponse;
import com.elletra.sxll.domain.response.DiscountPriceResponse;
import com.elletra.sxll.domain.response.DiscountResponse;
import com.elletra.sxll.domain.response.EnterChatRoomResponse;
import com.elletra.sxll.domain.response.FirstLevelResponse;
import com.elletra.sxll.domain.response.HomeInfoResponse;
import com.elletra.sxll.domain.response.LessonInfoResponse;
import com.elletra.sxll.domain.response.LoginResponseModel;
import com.elletra.sxll.domain.response.NeteasyResponse;
import com.elletra.sxll.domain.response.NewsInfoResponse;
import com.elletra.sxll.domain.response.OrderInfoResponse;
import com.elletra.sxll.domain.response.PayInfoResponse;
import com.elletra.sxll.domain.response.PriceBaseResponse;
import com.elletra.sxll.domain.response.PriceConfigResponse;
import com.elletra.sxll.domain.response.PriceInfoResponse;
import com.elletra.sxll.domain.response.QuestionPicResponse;
import com.elletra.sxll.domain.response.SecondLevelLessonResponse;
import com.elletra.sxll.domain.response.SmsCodeResponse;
import com.elletra.sxll.domain.response.StudentConfigInfoResponse;
import com.elletra.sxll.domain.response.StudentConfigResponse;
import com.elletra.sxll.domain.response.StudentRemainConfigResponse;
import com.elletra.sxll.domain.response.StudentRequestInfo;
import com.elletra.sxll.domain.response.TeacherConfigResponse;
import com.elletra.sxll.domain.response.TeacherQueResponse;
import com.elletra.sxll.domain.response.TermConfigResponse;
import com.elletra.sxll.domain.response.TermWeekResponse;
import com.elletra.sxll.domain.response.TodayLessonResponse;
import com.elletra.sxll.domain.response.UploadFileResponse;
import com.elletra.sxll.domain.response.UserInfoResponse;
import com.elletra.sxll.domain.response.WXPayResponse;
import com.elletra.sxll.domain.response.WalletInfoResponse;
import com.elletra.sxll.domain.response.WorkListResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * description: 接口
 */
public interface ApiService {

    //退出登录
    @POST("wings/user/account/logout")
    Call<BaseResponseModel> logout();

    //重置支付密码
    @FormUrlEncoded
    @POST("wings/user/register/reset_pay_code")
    Call<BaseResponseModel> resetPayWithSms(@Field("token") String token,
                                            @Field("password") String password);

    //注册
    @FormUrlEncoded
    @POST("wings//user/register/sign_in")
    Call<BaseResponseModel> registerWithPhone(@Field("token") String token,
                                              @Field("password") String password,
                                              @Field("phone") String phone,
                                              @Field("userType") int userType,
                                              @Field("username") String username);

    //登录
    @FormUrlEncoded
    @POST("wings/user/account/login")
    Call<LoginResponseModel> login(@Field("phone") String phone,
                                   @Field("password") String password,
                                   @Field("userType") int userType);

    //用用注册时短信验证后设置登录密码
    @FormUrlEncoded
    @POST("wings/msm/reset_password")
    Call<BaseResponseModel> resetWithPhone(@Field("token") String token,
                                           @Field("password") String password,
                                           @Field("phone") String phone);

    //修改登录密码
    @FormUrlEncoded
    @POST("wings/user/account/update_user_password")
    Call<BaseResponseModel> resetLoginWithOld(@Field("newPassword") String newPassword,
                                              @Field("oldPassword") String oldPassword);

    //手机号动态验证码请求
    @FormUrlEncoded
    @POST("wings/msm/send_msg")
    Call<SmsCodeResponse> getSmsCode(@Field("phone") String phone,
                                     @Field("type") int type);

    //根据手机号验证短信
    @FormUrlEncoded
    @POST("wings/user/register/verify_code")
    Call<SmsCodeResponse> checkSmsCode(@Field("code") String code,
                                       @Field("phone") String phone,
                                       @Field("token") String token);

    //网易云信注册
    @POST("wings/user/register/get_user_info")
    Call<NeteasyResponse> getNeteasyInfo();

    /**
     * Multipart upload with two parts, each sent with the content type of the RequestBody the
     * caller builds. Retrofit writes each part name into a Content-Disposition header of the form
     * form-data; name="...". The embedded quotes in the second name close the name early and
     * append a filename, so the header becomes form-data; name="file"; filename="file.jpg", and
     * the server sees that part as an uploaded file called file.jpg.
     */
    @Multipart
    @POST("wings/fileUpload/image")
    Call<UploadFileResponse> uploadPicture(@Part("description") RequestBody description,
                                           @Part("file\"; filename=\"file.jpg") RequestBody
                                                   imgs);

    //提现记录查询
    @POST("wings/user/withdraw/get_info")
    Call<WalletInfoResponse> getAccountRemian();

    //钱包余额查询
    @POST("wings/price/get_user_wallet")
    Call<WalletInfoResponse> getWalletInfo();

    //更新手机用户/认证人员信息
    @FormUrlEncoded
    @POST("wings/user/account/userInfoUpdate")
    Call<BaseResponseModel> editUserInfo(@Field("address") String address,
                                         @Field("city") String city,
                                         @Field("district") String district,
                                         @Field("nickName") String nickName,
                                         @Field("province") String province,
                                         @Field("headShot") String headShot);

    //提现核心接口
    @FormUrlEncoded
    @POST("wings/user/withdraw/get_money_back")
    Call<BaseResponseModel> getMoneyBack(@Field("account") String account,
                                         @Field("amount") String amount,
                                         @Field("plantForm") String plantForm);

    /*订单信息查询*/
    @FormUrlEncoded
    @POST("wings/price/get_user_balance")
    Call<OrderInfoResponse> getOrderInfo(@Field("operate") String operate);

    //选课模块

    //选课信息查询
    @GET("wings/lesson/get_coach")
    Call<FirstLevelResponse> getFirstLevelLesson(@Query("status") int status,
                                                 @Query("stuPhone") String studentPhone,
                                                 @Query("teachPhone") String teachPhone,
                                                 @Query("pageSize") int pageSize);

    //查看二级选课信息
    @FormUrlEncoded
    @POST("wings/lesson/get_lessons")
    Call<SecondLevelLessonResponse> getSecondLevelLesson(@Field("coachId") String coachId,
                                                         @Field("coachStatus") int coachStatus,
                                                         @Field("pageSize") String pageSize);

    //课时信息查询接口
    @POST("wings/coach/get_student")
    Call<StudentRequestInfo> getStudentRequest();

    //学生上课信息查询接口
    @POST("wings/coach/get_student_config")
    Call<StudentRemainConfigResponse> getStudentConfig();

    //查看讲师课程信息
    @POST("wings/coach/get_teacher")
    Call<TeacherConfigResponse> getTeacherConfigInfo();

    //查看学生课程信息
    @POST("wings/coach/get_config_info")
    Call<StudentConfigInfoResponse> getStudentConfigInfo();

    //添加讲师课程信息
    @FormUrlEncoded
    @POST("wings/coach/add_teacher_info")
    Call<BaseResponseModel> addTeacherConfigs(@Field("grade") String grade,
                                              @Field("headshot") String headshot,
                                              @Field("idCard") String
                                                      idCard,
                                              @Field("major") String major,
                                              @Field("phone") String phone,
                                              @Field("realName") String realName,
                                              @Field("studentNo") String studentNo,
                                              @Field("studentCard") String studentCard,
                                              @Field("tutorial") String tutorial,
                                              @Field("university") String university,
                                              @Field("weekendConfig") String weekendConfig,
                                              @Field("workdayConfig") String workdayConfig);

    //添加学生约课信息
    @FormUrlEncoded
    @POST("wings/coach/add_student_info")
    Call<StudentConfigResponse> addStudentConfigs(@Field("course") String course,
                                                  @Field("days") String days,
                                                  @Field("discountPrice") String discountPrice,
                                                  @Field("grade") String grade,
                                                  @Field("originalPrice") String originalPrice,
                                                  @Field("payment") int payment,
                                                  @Field("phone") String phone,
                                                  @Field("realName") String realName,
                                                  @Field("university") String university,
                                                  @Field("weekendConfig") String weekendConfig,
                                                  @Field("weeks") String weeks,
                                                  @Field("workdayConfig") String workdayConfig);

    //添加学生约课信息(微信版)
    @FormUrlEncoded
    @POST("wings/coach/add_student_info_mp")
    Call<WXPayResponse> payCourseByWechat(@Field("course") String course,
                                          @Field("days") String days,
                                          @Field("discountPrice") String discountPrice,
                                          @Field("grade") String grade,
                                          @Field("originalPrice") String originalPrice,
                                          @Field("payment") int payment,
                                          @Field("phone") String phone,
                                          @Field("realName") String realName,
                                          @Field("university") String university,
                                          @Field("weekendConfig") String weekendConfig,
                                          @Field("weeks") String weeks,
                                          @Field("workdayConfig") String workdayConfig);

    //充值
    @FormUrlEncoded
    @POST("wings/price/wallet_recharge")
    Call<PayInfoResponse> rechargeWallet(@Field("payment") String payment,
                                         @Field("price") String price);

    //充值（微信版）
    @FormUrlEncoded
    @POST("wings/price/wallet_recharge_mp")
    Call<WXPayResponse> payWalletByWechat(@Field("payment") String payment,
                                          @Field("price") String price);

    //钱包支付
    @FormUrlEncoded
    @POST("wings/price/pay_wallet")
    Call<BaseResponseModel> payAsWallet(@Field("orderNo") String orderNo,
                                        @Field("password") String password);

    //获取教育信息
    @POST("wings/type/get_lesson_info")
    Call<LessonInfoResponse> getLessonInfo();

    //获取上课时间配置
    @FormUrlEncoded
    @POST("wings/type/get_price_config")
    Call<PriceConfigResponse> getPriceConfig(@Field("mark") String mark,
                                             @Field("pageSize") String pageSize);

    //查看最近一周上课时间
    @POST("wings/user/account/get_today_coach_time")
    Call<TodayLessonResponse> getTodayCoachTime();

    //获取金额
    @FormUrlEncoded
    @POST("wings/coach/get_price")
    Call<PriceInfoResponse> getPriceInfo(@Field("coach") String coach,
                                         @Field("coupon") String coupon,
                                         @Field("days") String days,
                                         @Field("discount") String discount,
                                         @Field("grade") String grade,
                                         @Field("quarter") String quarter,
                                         @Field("university") String university,
                                         @Field("weekend") String weekend,
                                         @Field("weekendCount") String weekendCount,
                                         @Field("weeks") String weeks,
                                         @Field("workday") String workday,
                                         @Field("workdayCount") String workdayCount);

    //检测优惠券码
    @FormUrlEncoded
    @POST("wings/price/check_discount_price")
    Call<DiscountResponse> checkDiscountCode(@Field("argument") String argument);

    //查询是否设置过支付密码
    @FormUrlEncoded
    @POST("wings/user/register/check_pay_code")
    Call<CheckPayPwdResponse> checkPayPwd(@Field("token") String token,
                                          @Field("phone") String phone);

    //获取优惠券码信息
    @FormUrlEncoded
    @POST("wings/price/get_discount_price")
    Call<DiscountPriceResponse> getDiscountPrice(@Field("argument") String argument,
                                                 @Field("id") long id,
                                                 @Field("status") String status,
                                                 @Field("type") int type);

    //支付密码重置接口
    @FormUrlEncoded
    @POST("wings/user/register/update_pay_code")
    Call<BaseResponseModel> resetPayWithOld(@Field("newPassword") String newPassword,
                                            @Field("oldPassword") String oldPassword);

    //重置支付密码(手机验证码)
    @POST("wings/user/register/reset_sms")
    Call<BaseResponseModel> getResetSms();

    //设置支付密码
    @FormUrlEncoded
    @POST("wings/user/register/set_password")
    Call<BaseResponseModel> setPayPwd(@Field("paymentCode") String paymentCode);

    //创建聊天室
    @FormUrlEncoded
    @POST("wings/user/register/create_chart_room")
    Call<CreateChatRoomResponse> createChartRoom(@Field("coachId") String coachId,
                                                 @Field("id") long id);

    //上传教学计划（二维码）
    @FormUrlEncoded
    @POST("wings/coach/upload_picture")
    Call<BaseResponseModel> uploadImage(@Field("detailsId") String detailsId,
                                        @Field("question") String question);

    //进入聊天室
    @FormUrlEncoded
    @POST("wings/user/register/into_chart_room")
    Call<EnterChatRoomResponse> enterChatRoom(@Field("coachId") String coachId,
                                              @Field("id") long id);

    //结束聊天室
    @FormUrlEncoded
    @POST("wings//user/register/close_chart_room")
    Call<CloseChatRoomResponse> closeChatRoom(@Field("creator") String creator,
                                              @Field("criticize") String criticize,
                                              @Field("id") String id,
                                              @Field("teachAccid") String teachAccid);

    /**
     * 检测聊天室是否存在
     */
    @FormUrlEncoded
    @POST("wings/user/register/test_chart_room")
    Call<BaseResponseModel> obtainChatRoomState(@Field("id") String id);

    /**
     * 提交工单
     */
    @FormUrlEncoded
    @POST("/wings/work_order/add_work")
    Call<BaseResponseModel> addWorkOrder(@Field("account") String account,
                                         @Field("amount") String amount,
                                         @Field("coachId") String coachId,
                                         @Field("contact") String contact,
                                         @Field("identity") String identity,
                                         @Field("plantForm") String plantForm,
                                         @Field("reason") String reason,
                                         @Field("type") String type,
                                         @Field("userId") String userId);

    /**
     * 提交工单,老师专用
     */
    @FormUrlEncoded
    @POST("/wings/work_order/add_work")
    Call<BaseResponseModel> commitWorkList(@Field("account") String account,
                                           @Field("amount") String amount,
                                           @Field("coachId") String coachId,
                                           @Field("contact") String contact,
                                           @Field("identity") String identity,
                                           @Field("plantForm") String plantForm,
                                           @Field("reason") String reason,
                                           @Field("type") String type,
                                           @Field("userId") String userId);


    /**
     * 获取工单
     */
    @FormUrlEncoded
    @POST("/wings/work_order/get_user_order")
    Call<WorkListResponse> getWorkList(@Field("checkStatus") String checkStatus,
                                       @Field("id") long id,
                                       @Field("type") String type,
                                       @Field("userId") String userId);

    //获取用户信息
    @POST("wings/user/account/get_user_info")
    Call<UserInfoResponse> getUserInfo();

    //获取讲师信息
    @POST("wings/user/account/get_teach_coach_status")
    Call<TeacherQueResponse> getTeachCoachStatus();

    //获取首页数据
    @FormUrlEncoded
    @POST("wings/home/get_home_info")
    Call<HomeInfoResponse> getHomeInfo(@Field("pageSize") String pageSize);

    //首页轮播图查询接口
    @FormUrlEncoded
    @POST("wings/home/get_user_banner")
    Call<BannerResponse> getBanner(@Field("pageSize") String pageSize);

    //获取资讯
    @FormUrlEncoded
    @POST("wings/home/get_news_info")
    Call<NewsInfoResponse> getNewsInfo(@Field("pageSize") String pageSize);

    //获取基础价格
    @FormUrlEncoded
    @POST("wings/price/get_base_price")
    Call<PriceBaseResponse> getBasePrice(@Field("mark") String mark,
                                         @Field("status") int status,
                                         @Field("typeId") long typeId,
                                         @Field("pageSize") String pageSize);

    //获取认证信息
    @FormUrlEncoded
    @POST("wings/coach/get_question_picture")
    Call<QuestionPicResponse> getQuestionPicture(@Field("detailsId") String detailsId);


    //获取学期时间
    @POST(" wings/type/get_term_week")
    Call<TermWeekResponse> getTermWeek();

    //获取每学期周数
    @POST("wings/type/get_term_config")
    Call<TermConfigResponse> getTermConfig();

    //联系我们
    @POST("wings/home/get_company_info")
    Call<AboutUsResponse> aboutUs();
}
