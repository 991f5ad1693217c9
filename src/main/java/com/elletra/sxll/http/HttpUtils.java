/*
 * Wraps each server endpoint exposed by the inherited apiService in a static method that takes
 * plain values or a request object, builds a Retrofit Call, and enqueues it asynchronously. Every
 * method follows the same path: it unpacks request getters into positional arguments, enqueues
 * with an anonymous CommonCallback, and relays the typed result or the failure String unchanged to
 * the caller's Callback. Most methods then pass the Call to addCall from BaseHttp, but several do
 * not (logout, checkSmsCode, updateUserInfo, getWalletInfo, getTeachCoachStatus, getPriceInfo,
 * getNeteasyInfo, addWorkOrder, uploadQuestionImage). The class holds no state of its own;
 * apiService and addCall come from BaseHttp, and checkPayPwd reads static values from Factory.
 */
package com.elletra.sxll.http;

import android.support.annotation.NonNull;

import com.elletra.sxll.domain.request.CheckCodeRequest;
import com.elletra.sxll.domain.request.CheckPayPwdResponse;
import com.elletra.sxll.domain.request.CloseChatRoomRequest;
import com.elletra.sxll.domain.request.CreateChatRoomRequest;
import com.elletra.sxll.domain.request.DiscountPriceRequest;
import com.elletra.sxll.domain.request.DiscountRequest;
import com.elletra.sxll.domain.request.FirstLevelLessonRequest;
import com.elletra.sxll.domain.request.GetWorkListRequest;
import com.elletra.sxll.domain.request.LoginRequest;
import com.elletra.sxll.domain.request.MoneyBackRequest;
import com.elletra.sxll.domain.request.OrderInfoRequest;
import com.elletra.sxll.domain.request.PayWithWalletRequset;
import com.elletra.sxll.domain.request.PriceDetailRequest;
import com.elletra.sxll.domain.request.QuestionPicRequest;
import com.elletra.sxll.domain.request.ResetWithOldRequest;
import com.elletra.sxll.domain.request.ResetWithPhoneRequest;
import com.elletra.sxll.domain.request.ResetWithSmsRequset;
import com.elletra.sxll.domain.request.SecondLevelLessonRequest;
import com.elletra.sxll.domain.request.SetWalletPayRequest;
import com.elletra.sxll.domain.request.SignInRequest;
import com.elletra.sxll.domain.request.StudentConfigRequest;
import com.elletra.sxll.domain.request.TeacherConfigRequest;
import com.elletra.sxll.domain.request.UploadImageRequest;
import com.elletra.sxll.domain.request.UserInfoRequset;
import com.elletra.sxll.domain.request.WalletRechargeRequest;
import com.elletra.sxll.domain.request.WorkListRequest;
import com.elletra.sxll.domain.request.WorkOrderRequest;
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
import com.elletra.sxll.http.callback.Callback;
import com.elletra.sxll.util.ToastUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * http请求
 */
public class HttpUtils extends BaseHttp {

    /**
     * Fetches the about-us content with no arguments and delivers the parsed AboutUsResponse to
     * callback. The method returns before the request finishes, so callers must wait for the
     * callback rather than read anything on return.
     */
    public static void getAboutUs(final Callback<AboutUsResponse> callback) {
        // apiService is inherited from BaseHttp. Creating the Call only describes the request, and
        // nothing goes over the network until enqueue runs.
        Call<AboutUsResponse> call = apiService.aboutUs();
        // enqueue schedules the request on Retrofit's executor and returns at once. CommonCallback
        // then reports either a parsed result or a String describing the failure.
        call.enqueue(new CommonCallback<AboutUsResponse>() {
            // These overrides carry no access modifier, so the methods they override in
            // CommonCallback must also be package-private. A public override would still compile,
            // but a private one would not.
            @Override
            void onSuccess(AboutUsResponse result) {
                callback.onSuccess(result);
            }

            // The failure text is handed on untouched. Any mapping of HTTP errors or exceptions to
            // this String happens inside CommonCallback, not here.
            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        // The Call is registered with BaseHttp only after it has been enqueued, so it is already
        // in flight when addCall sees it.
        addCall(call);
    }

    /**
     * Sends the logout request with no arguments. Unlike most methods here, the Call is never
     * passed to addCall, so BaseHttp does not receive this call.
     */
    public static void logout(final Callback<BaseResponseModel> callback) {
        Call<BaseResponseModel> call = apiService.logout();
        call.enqueue(new CommonCallback<BaseResponseModel>() {
            @Override
            void onSuccess(BaseResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
    }

    /**
     * Reads phone, password and user type from request, in that order, and passes them
     * positionally to apiService.login. A null request throws NullPointerException before anything
     * is enqueued, because the getters run immediately.
     */
    public static void login(LoginRequest request, final Callback<LoginResponseModel> callback) {
        Call<LoginResponseModel> call = apiService.login(request.getPhone(), request.getPassword(), request.getUserType());
        call.enqueue(new CommonCallback<LoginResponseModel>() {
            @Override
            void onSuccess(LoginResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Passes Integer.MAX_VALUE as text, that is "2147483647", as the only argument. getNewsInfo,
     * getHomeAll, getSecondLevelLesson, getPriceConfig and getBasePrice send the same string.
     */
    public static void getBanner(final Callback<BannerResponse> callback) {
        Call<BannerResponse> call = apiService.getBanner(String.valueOf(Integer.MAX_VALUE));
        call.enqueue(new CommonCallback<BannerResponse>() {
            @Override
            void onSuccess(BannerResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Same shape as getBanner: the fixed string "2147483647" is the only argument, and the result
     * arrives as a NewsInfoResponse.
     */
    public static void getNewsInfo(final Callback<NewsInfoResponse> callback) {
        Call<NewsInfoResponse> call = apiService.getNewsInfo(String.valueOf(Integer.MAX_VALUE));
        call.enqueue(new CommonCallback<NewsInfoResponse>() {
            @Override
            void onSuccess(NewsInfoResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Calls apiService.getHomeInfo with the same fixed string argument and delivers a
     * HomeInfoResponse.
     */
    public static void getHomeAll(final Callback<HomeInfoResponse> callback) {
        Call<HomeInfoResponse> call = apiService.getHomeInfo(String.valueOf(Integer.MAX_VALUE));
        call.enqueue(new CommonCallback<HomeInfoResponse>() {
            @Override
            void onSuccess(HomeInfoResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * phone and type go straight to apiService with no checks, so an empty or null phone reaches
     * the service call exactly as it was given.
     */
    public static void getSmsCode(String phone, int type, final Callback<SmsCodeResponse> callback) {
        Call<SmsCodeResponse> call = apiService.getSmsCode(phone, type);
        call.enqueue(new CommonCallback<SmsCodeResponse>() {
            @Override
            void onSuccess(SmsCodeResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Sends code, phone and token in that order, taken from CheckCodeRequest. The Call is not
     * passed to addCall.
     */
    public static void checkSmsCode(CheckCodeRequest request, final Callback<SmsCodeResponse> callback) {
        Call<SmsCodeResponse> call = apiService.checkSmsCode(request.getCode(), request.getPhone(), request.getToken());
        call.enqueue(new CommonCallback<SmsCodeResponse>() {
            @Override
            void onSuccess(SmsCodeResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
    }

    /**
     * Calls apiService.getResetSms with no arguments. Whatever identifies the user must therefore
     * come from configuration outside this method.
     */
    public static void getSmsCodeAboutPay(final Callback<BaseResponseModel> callback) {
        Call<BaseResponseModel> call = apiService.getResetSms();
        call.enqueue(new CommonCallback<BaseResponseModel>() {
            @Override
            void onSuccess(BaseResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * The new password goes first and the old one second. Swapping the two getters would still
     * compile, because both are passed positionally, but the values would be sent reversed.
     */
    public static void resetPayWithOld(ResetWithOldRequest request, final Callback<BaseResponseModel> callback) {
        Call<BaseResponseModel> call = apiService.resetPayWithOld(request.getNewPassword(), request.getOldPassword());
        call.enqueue(new CommonCallback<BaseResponseModel>() {
            @Override
            void onSuccess(BaseResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Arguments go in the order token, password, phone. This differs from the order used for the
     * same kinds of values in registerWithPhone, so the getters here must be kept matched to this
     * service method's parameters.
     */
    public static void resetWithPhone(ResetWithPhoneRequest request, final Callback<BaseResponseModel> callback) {
        Call<BaseResponseModel> call = apiService.resetWithPhone(request.getToken(), request.getPassword(), request.getPhone());
        call.enqueue(new CommonCallback<BaseResponseModel>() {
            @Override
            void onSuccess(BaseResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Only the token and the new password are sent. No phone number is included, unlike
     * resetWithPhone.
     */
    public static void resetPayWithSms(ResetWithSmsRequset request, final Callback<BaseResponseModel> callback) {
        Call<BaseResponseModel> call = apiService.resetPayWithSms(request.getToken(), request.getPassword());
        call.enqueue(new CommonCallback<BaseResponseModel>() {
            @Override
            void onSuccess(BaseResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Takes no request object and reads Factory.token and Factory.phone at the moment it is
     * called. If those static fields have not been filled in yet, the request carries whatever
     * values they hold at that time.
     */
    public static void checkPayPwd(final Callback<CheckPayPwdResponse> callback) {
        Call<CheckPayPwdResponse> call = apiService.checkPayPwd(Factory.token, Factory.phone);
        call.enqueue(new CommonCallback<CheckPayPwdResponse>() {
            @Override
            void onSuccess(CheckPayPwdResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Sends five fields in the order token, password, phone, userType, username. The argument list
     * is split across lines only for length.
     */
    public static void registerWithPhone(SignInRequest request, final Callback<BaseResponseModel> callback) {
        Call<BaseResponseModel> call = apiService.registerWithPhone
                (request.getToken(), request.getPassword(), request.getPhone(), request.getUserType(), request.getUsername());
        call.enqueue(new CommonCallback<BaseResponseModel>() {
            @Override
            void onSuccess(BaseResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Uses the same ResetWithOldRequest and the same new-then-old argument order as
     * resetPayWithOld, but calls a different endpoint.
     */
    public static void resetLoginWithOld(ResetWithOldRequest request, final Callback<BaseResponseModel> callback) {
        Call<BaseResponseModel> call = apiService.resetLoginWithOld(request.getNewPassword(), request.getOldPassword());
        call.enqueue(new CommonCallback<BaseResponseModel>() {
            @Override
            void onSuccess(BaseResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Sends address, city, district, nickName, province and headShot in that order, calling
     * apiService.editUserInfo. The Call is not passed to addCall.
     */
    public static void updateUserInfo(UserInfoRequset request, final Callback<BaseResponseModel> callback) {
        Call<BaseResponseModel> call = apiService.editUserInfo(request.getAddress(),
                request.getCity(), request.getDistrict(), request.getNickName(), request.getProvince(), request.getHeadShot());
                    call.enqueue(new CommonCallback<BaseResponseModel>() {
            @Override
            void onSuccess(BaseResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
    }

    /**
     * Loads the current user's profile with no arguments and delivers a UserInfoResponse.
     */
    public static void getUserInfo(final Callback<UserInfoResponse> callback) {
        Call<UserInfoResponse> call = apiService.getUserInfo();
        call.enqueue(new CommonCallback<UserInfoResponse>() {
            @Override
            void onSuccess(UserInfoResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Returns the same WalletInfoResponse type as getAccountRemian but calls a different endpoint.
     * This variant is not passed to addCall.
     */
    public static void getWalletInfo(final Callback<WalletInfoResponse> callback) {
        Call<WalletInfoResponse> call = apiService.getWalletInfo();
        call.enqueue(new CommonCallback<WalletInfoResponse>() {
            @Override
            void onSuccess(WalletInfoResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
    }

    /**
     * Sends only the payment code taken from SetWalletPayRequest.
     */
    public static void setPayPwd(SetWalletPayRequest request, final Callback<BaseResponseModel> callback) {
        Call<BaseResponseModel> call = apiService.setPayPwd(request.getPaymentCode());
        call.enqueue(new CommonCallback<BaseResponseModel>() {
            @Override
            void onSuccess(BaseResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Sends payment then price, and returns a PayInfoResponse. Compare rechargeWalletByWechat,
     * which returns a WXPayResponse instead.
     */
    public static void rechargeWallet(WalletRechargeRequest request, final Callback<PayInfoResponse> callback) {
        Call<PayInfoResponse> call = apiService.rechargeWallet(request.getPayment(), request.getPrice());
        call.enqueue(new CommonCallback<PayInfoResponse>() {
            @Override
            void onSuccess(PayInfoResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * The method keeps the service method's spelling, getAccountRemian. Renaming one without the
     * other would break this call.
     */
    public static void getAccountRemian(final Callback<WalletInfoResponse> callback) {
        Call<WalletInfoResponse> call = apiService.getAccountRemian();
        call.enqueue(new CommonCallback<WalletInfoResponse>() {
            @Override
            void onSuccess(WalletInfoResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Sends account, amount and the value returned by getPlantForm, in that order.
     */
    public static void getMoneyBack(MoneyBackRequest request, final Callback<BaseResponseModel> callback) {
        Call<BaseResponseModel> call = apiService.getMoneyBack(request.getAccount(), request.getAmount(), request.getPlantForm());
        call.enqueue(new CommonCallback<BaseResponseModel>() {
            @Override
            void onSuccess(BaseResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Fetches the teaching status with no arguments. The Call is not passed to addCall.
     */
    public static void getTeachCoachStatus(final Callback<TeacherQueResponse> callback) {
        Call<TeacherQueResponse> call = apiService.getTeachCoachStatus();
        call.enqueue(new CommonCallback<TeacherQueResponse>() {
            @Override
            void onSuccess(TeacherQueResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
    }

    /**
     * Unlike the string-typed uses elsewhere, Integer.MAX_VALUE is passed here as an int, after
     * status, student phone and teacher phone.
     */
    public static void getFirstLevelLesson(FirstLevelLessonRequest request, final Callback<FirstLevelResponse> callback) {
        Call<FirstLevelResponse> call = apiService.getFirstLevelLesson
                (request.getStatus(), request.getStudentPhone(), request.getTeacherPhone(), Integer.MAX_VALUE);
        call.enqueue(new CommonCallback<FirstLevelResponse>() {
            @Override
            void onSuccess(FirstLevelResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Sends coachId and coachStatus, followed by the same "2147483647" string that the banner and
     * news requests use.
     */
    public static void getSecondLevelLesson(SecondLevelLessonRequest request, final Callback<SecondLevelLessonResponse> callback) {
        Call<SecondLevelLessonResponse> call = apiService.getSecondLevelLesson
                (request.getCoachId(), request.getCoachStatus(), String.valueOf(Integer.MAX_VALUE));
        call.enqueue(new CommonCallback<SecondLevelLessonResponse>() {
            @Override
            void onSuccess(SecondLevelLessonResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Requests pictures for one detailsId. uploadQuestionImage sends the same kind of detailsId
     * when it uploads.
     */
    public static void getQuestionPicture(QuestionPicRequest request, final Callback<QuestionPicResponse> callback) {
        Call<QuestionPicResponse> call = apiService.getQuestionPicture(request.getDetailsId());
        call.enqueue(new CommonCallback<QuestionPicResponse>() {
            @Override
            void onSuccess(QuestionPicResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Fetches lesson info with no arguments and delivers a LessonInfoResponse.
     */
    public static void getLessonInfo(final Callback<LessonInfoResponse> callback) {
        Call<LessonInfoResponse> call = apiService.getLessonInfo();
        call.enqueue(new CommonCallback<LessonInfoResponse>() {
            @Override
            void onSuccess(LessonInfoResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Passes twelve getters positionally, in alphabetical order of their names (coach, coupon,
     * days, discount, grade, quarter, university, weekend, weekendCount, weeks, workday,
     * workdayCount). Any reordering must match apiService.getPriceInfo's parameters. The Call is
     * not passed to addCall.
     */
    public static void getPriceInfo(PriceDetailRequest request, final Callback<PriceInfoResponse> callback) {
        Call<PriceInfoResponse> call = apiService.getPriceInfo
                (request.getCoach(), request.getCoupon(), request.getDays(), request.getDiscount(), request.getGrade(),
                        request.getQuarter(), request.getUniversity(), request.getWeekend(), request.getWeekendCount(),
                        request.getWeeks(), request.getWorkday(), request.getWorkdayCount());
        call.enqueue(new CommonCallback<PriceInfoResponse>() {
            @Override
            void onSuccess(PriceInfoResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
    }

    /**
     * Sends the same twelve StudentConfigRequest fields, in the same order, as payCourseByWechat.
     * A field added to one of them usually needs adding to the other.
     */
    public static void addStudentConfigs(StudentConfigRequest request, final Callback<StudentConfigResponse> callback) {
        Call<StudentConfigResponse> call = apiService.addStudentConfigs(request.getCourse(), request.getDays(),
                request.getDiscountPrice(), request.getGrade(), request.getOriginalPrice(),
                request.getPayment(), request.getPhone(), request.getRealName(), request.getUniversity(),
                request.getWeekendConfig(), request.getWeeks(), request.getWorkdayConfig());
        call.enqueue(new CommonCallback<StudentConfigResponse>() {
            @Override
            void onSuccess(StudentConfigResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Sends twelve TeacherConfigRequest fields. Here studentNo comes before studentCard, so the
     * order is not alphabetical and must follow apiService.addTeacherConfigs exactly.
     */
    public static void addTeacherConfigs(TeacherConfigRequest request, final Callback<BaseResponseModel> callback) {
        Call<BaseResponseModel> call = apiService.addTeacherConfigs(request.getGrade(), request.getHeadshot(),
                request.getIdCard(), request.getMajor(), request.getPhone(), request.getRealName(),
                request.getStudentNo(), request.getStudentCard(), request.getTutorial(), request.getUniversity(),
                request.getWeekendConfig(), request.getWorkdayConfig());
        call.enqueue(new CommonCallback<BaseResponseModel>() {
            @Override
            void onSuccess(BaseResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Loads the student's configuration info with no arguments and delivers a
     * StudentConfigInfoResponse.
     */
    public static void getStudentConfigInfo(final Callback<StudentConfigInfoResponse> callback) {
        Call<StudentConfigInfoResponse> call = apiService.getStudentConfigInfo();
        call.enqueue(new CommonCallback<StudentConfigInfoResponse>() {
            @Override
            void onSuccess(StudentConfigInfoResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * The wrapper's name differs from the service method it calls, apiService.getStudentConfig,
     * and the result type is StudentRemainConfigResponse.
     */
    public static void getRemainConfigInfo(final Callback<StudentRemainConfigResponse> callback) {
        Call<StudentRemainConfigResponse> call = apiService.getStudentConfig();
        call.enqueue(new CommonCallback<StudentRemainConfigResponse>() {
            @Override
            void onSuccess(StudentRemainConfigResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Loads the student's request info with no arguments. The response type, StudentRequestInfo,
     * does not follow the ...Response naming used elsewhere.
     */
    public static void getStudentRequest(final Callback<StudentRequestInfo> callback) {
        Call<StudentRequestInfo> call = apiService.getStudentRequest();
        call.enqueue(new CommonCallback<StudentRequestInfo>() {
            @Override
            void onSuccess(StudentRequestInfo result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Loads the teacher configuration with no arguments and delivers a TeacherConfigResponse.
     */
    public static void getTeacherConfigInfo(final Callback<TeacherConfigResponse> callback) {
        Call<TeacherConfigResponse> call = apiService.getTeacherConfigInfo();
        call.enqueue(new CommonCallback<TeacherConfigResponse>() {
            @Override
            void onSuccess(TeacherConfigResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Calls apiService.payAsWallet with the order number and password from PayWithWalletRequset.
     */
    public static void payWallet(PayWithWalletRequset request, final Callback<BaseResponseModel> callback) {
        Call<BaseResponseModel> call = apiService.payAsWallet(request.getOrderNo(), request.getPassword());
        call.enqueue(new CommonCallback<BaseResponseModel>() {
            @Override
            void onSuccess(BaseResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Fetches today's coaching time with no arguments and delivers a TodayLessonResponse.
     */
    public static void getTodayCoachTime(final Callback<TodayLessonResponse> callback) {
        Call<TodayLessonResponse> call = apiService.getTodayCoachTime();
        call.enqueue(new CommonCallback<TodayLessonResponse>() {
            @Override
            void onSuccess(TodayLessonResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Sends the single value returned by DiscountRequest.getArgument and delivers a
     * DiscountResponse.
     */
    public static void checkDiscountCode(DiscountRequest request, final Callback<DiscountResponse> callback) {
        Call<DiscountResponse> call = apiService.checkDiscountCode(request.getArgument());
        call.enqueue(new CommonCallback<DiscountResponse>() {
            @Override
            void onSuccess(DiscountResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * The wrapper is named getUserBalance but calls apiService.getOrderInfo with
     * OrderInfoRequest.getOperate and returns an OrderInfoResponse.
     */
    public static void getUserBalance(OrderInfoRequest request, final Callback<OrderInfoResponse> callback) {
        Call<OrderInfoResponse> call = apiService.getOrderInfo(request.getOperate());
        call.enqueue(new CommonCallback<OrderInfoResponse>() {
            @Override
            void onSuccess(OrderInfoResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Sends nine fields in the order account, amount, coachId, contact, identity, plantForm,
     * reason, type, userId. addWorkOrder sends the same nine fields to apiService.addWorkOrder,
     * but does not pass its Call to addCall.
     */
    public static void commitWorkList(WorkListRequest request, final Callback<BaseResponseModel> callback) {
        Call<BaseResponseModel> call = apiService.commitWorkList(request.getAccount(), request.getAmount(),
                request.getCoachId(), request.getContact(), request.getIdentity(), request.getPlantForm(), request.getReason(),
                request.getType(), request.getUserId());
        call.enqueue(new CommonCallback<BaseResponseModel>() {
            @Override
            void onSuccess(BaseResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Named getUserOrder, but calls apiService.getWorkList with checkStatus, id, type and userId,
     * and returns a WorkListResponse.
     */
    public static void getUserOrder(GetWorkListRequest request, final Callback<WorkListResponse> callback) {
        Call<WorkListResponse> call = apiService.getWorkList(request.getCheckStatus(), request.getId(), request.getType(), request.getUserId());
        call.enqueue(new CommonCallback<WorkListResponse>() {
            @Override
            void onSuccess(WorkListResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Uploads a local file together with a text description. Both parameters are annotated
     * NonNull, and RequestBody.create reads from the File when the request body is written, not
     * here.
     */
    public static void uploadFile(@NonNull String desc, @NonNull File file, final Callback<UploadFileResponse> callback) {
        // 构建描述的RequestBody
        RequestBody descBody = RequestBody.create(MediaType.parse("multipart/form-data"), desc);
        // 构建文件本体的RequestBody
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

        // The description part is labelled multipart/form-data and the file part image/jpeg. The
        // file's real format and extension are not checked.
        Call<UploadFileResponse> call = apiService.uploadPicture(descBody, fileBody);
        call.enqueue(new CommonCallback<UploadFileResponse>() {
            @Override
            void onSuccess(UploadFileResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                // This is the only method here that shows UI on failure: it shows a toast with a
                // fixed message, then still forwards info to the caller.
                ToastUtil.showSingleToast("上传失败.");
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Loads the term configuration with no arguments and delivers a TermConfigResponse.
     */
    public static void getTermConfig(final Callback<TermConfigResponse> callback) {
        Call<TermConfigResponse> call = apiService.getTermConfig();
        call.enqueue(new CommonCallback<TermConfigResponse>() {
            @Override
            void onSuccess(TermConfigResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Loads the term week information with no arguments and delivers a TermWeekResponse.
     */
    public static void getTermWeek(final Callback<TermWeekResponse> callback) {
        Call<TermWeekResponse> call = apiService.getTermWeek();
        call.enqueue(new CommonCallback<TermWeekResponse>() {
            @Override
            void onSuccess(TermWeekResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Sends mark followed by the fixed "2147483647" string. The result goes to the caller before
     * anything else runs in this onSuccess.
     */
    public static void getPriceConfig(String mark, final Callback<PriceConfigResponse> callback) {
        Call<PriceConfigResponse> call = apiService.getPriceConfig(mark, String.valueOf(Integer.MAX_VALUE));
        call.enqueue(new CommonCallback<PriceConfigResponse>() {
            @Override
            void onSuccess(PriceConfigResponse result) {
                callback.onSuccess(result);
                result.getData();
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Sends mark, status and typeId, followed by the same fixed string. typeId is a long, while
     * status stays an int.
     */
    public static void getBasePrice(String mark, int status, long typeId, final Callback<PriceBaseResponse> callback) {
        Call<PriceBaseResponse> call = apiService.getBasePrice(mark, status, typeId, String.valueOf(Integer.MAX_VALUE));
        call.enqueue(new CommonCallback<PriceBaseResponse>() {
            @Override
            void onSuccess(PriceBaseResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Sends argument, id, status and type from DiscountPriceRequest, in that order.
     */
    public static void getDiscountPrice(DiscountPriceRequest request, final Callback<DiscountPriceResponse> callback) {
        Call<DiscountPriceResponse> call = apiService.getDiscountPrice(request.getArgument(), request.getId(), request.getStatus(), request.getType());
        call.enqueue(new CommonCallback<DiscountPriceResponse>() {
            @Override
            void onSuccess(DiscountPriceResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Fetches the NetEase configuration with no arguments. The Call is not passed to addCall.
     */
    public static void getNeteasyInfo(final Callback<NeteasyResponse> callback) {
        Call<NeteasyResponse> call = apiService.getNeteasyInfo();
        call.enqueue(new CommonCallback<NeteasyResponse>() {
            @Override
            void onSuccess(NeteasyResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
    }

    /**
     * Sends coachId then id. enterChatRoom takes the same CreateChatRoomRequest and the same two
     * fields but calls a different endpoint.
     */
    public static void createChartRoom(CreateChatRoomRequest request, final Callback<CreateChatRoomResponse> callback) {
        Call<CreateChatRoomResponse> call = apiService.createChartRoom(request.getCoachId(), request.getId());
        call.enqueue(new CommonCallback<CreateChatRoomResponse>() {
            @Override
            void onSuccess(CreateChatRoomResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Reuses CreateChatRoomRequest rather than a separate request type. Only coachId and id are
     * read from it.
     */
    public static void enterChatRoom(CreateChatRoomRequest request, final Callback<EnterChatRoomResponse> callback) {
        Call<EnterChatRoomResponse> call = apiService.enterChatRoom(request.getCoachId(), request.getId());
        call.enqueue(new CommonCallback<EnterChatRoomResponse>() {
            @Override
            void onSuccess(EnterChatRoomResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Sends creator, criticize, id and teachAccid, in that order, and returns a
     * CloseChatRoomResponse.
     */
    public static void closeChatRoom(CloseChatRoomRequest request, final Callback<CloseChatRoomResponse> callback) {
        Call<CloseChatRoomResponse> call = apiService.closeChatRoom(
                request.getCreator(), request.getCriticize(), request.getId(), request.getTeachAccid());
        call.enqueue(new CommonCallback<CloseChatRoomResponse>() {
            @Override
            void onSuccess(CloseChatRoomResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Uses the same twelve-field argument list as addStudentConfigs but returns a WXPayResponse,
     * which the caller then uses for the payment.
     */
    public static void payCourseByWechat(StudentConfigRequest request, final Callback<WXPayResponse> callback) {
        Call<WXPayResponse> call = apiService.payCourseByWechat(request.getCourse(), request.getDays(),
                request.getDiscountPrice(), request.getGrade(), request.getOriginalPrice(),
                request.getPayment(), request.getPhone(), request.getRealName(), request.getUniversity(),
                request.getWeekendConfig(), request.getWeeks(), request.getWorkdayConfig());
        call.enqueue(new CommonCallback<WXPayResponse>() {
            @Override
            void onSuccess(WXPayResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * The first argument is always the fixed string "1". Only price comes from the caller, and it
     * is passed as text without parsing.
     */
    public static void rechargeWalletByWechat(String price, final Callback<WXPayResponse> callback) {
        Call<WXPayResponse> call = apiService.payWalletByWechat("1", price);
        call.enqueue(new CommonCallback<WXPayResponse>() {
            @Override
            void onSuccess(WXPayResponse result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }

    /**
     * Its argument list is identical to commitWorkList's, but it calls apiService.addWorkOrder and
     * never passes the Call to addCall.
     */
    public static void addWorkOrder(WorkOrderRequest request, final Callback<BaseResponseModel> callback) {
        Call<BaseResponseModel> call = apiService.addWorkOrder(request.getAccount(), request.getAmount(),
                request.getCoachId(), request.getContact(), request.getIdentity(), request.getPlantForm(), request.getReason(),
                request.getType(), request.getUserId());
        call.enqueue(new CommonCallback<BaseResponseModel>() {
            @Override
            void onSuccess(BaseResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
    }

    /**
     * Sends detailsId and question from UploadImageRequest as plain arguments, not as multipart
     * bodies as uploadFile does. The Call is not passed to addCall.
     */
    public static void uploadQuestionImage(UploadImageRequest request, final Callback<BaseResponseModel> callback) {
        Call<BaseResponseModel> call = apiService.uploadImage(request.getDetailsId(), request.getQuestion());
        call.enqueue(new CommonCallback<BaseResponseModel>() {
            @Override
            void onSuccess(BaseResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
    }

    /**
     * Queries a chat room's state by its String id. The result is a generic BaseResponseModel
     * rather than a dedicated response type.
     */
    public static void obtainChatRoomState(String id, final Callback<BaseResponseModel> callback) {
        Call<BaseResponseModel> call = apiService.obtainChatRoomState(id);
        call.enqueue(new CommonCallback<BaseResponseModel>() {
            @Override
            void onSuccess(BaseResponseModel result) {
                callback.onSuccess(result);
            }

            @Override
            void onFailure(String info) {
                callback.onFailure(info);
            }
        });
        addCall(call);
    }
}
