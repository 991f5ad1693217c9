/*
 * Screen for submitting a work order for a coach. The coach id arrives as the "coach-id" intent
 * extra, and initData asynchronously fetches the current user's id. The confirm button validates
 * the phone and reason, sends a WorkOrderRequest and shows a spinner until the reply arrives.
 * userId is set only when the user-info call succeeds; until then it is null and is passed as such
 * to setUserId.
 */
package com.elletra.sxll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.quarilia.android_pickview_lib.model.IPickerViewData;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.request.WorkOrderRequest;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.UserInfoResponse;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.ToastUtil;

import java.util.ArrayList;

/**
 * 添加工单
 */
public class WorkOrderActivity extends BaseActivity {
  @BindView(R.id.phone_et) EditText phoneEt;
  @BindView(R.id.reason_et) EditText reasonEt;
  private String identifier = "";
  /**
   * platform starts empty and is sent unchanged as the request's platform field.
   */
  private String platform = "";
  private String reasonType = "";
  private String userId;
  private String coachId;
  private static final String COURSE_COMPLETE = "课程结业";
  private static final String COURSE_END = "课程终止";
  private static final String STUDENT_FOR_LEAVE = "学生请假";
  private static final String TEACHER_FOR_INSTEAD = "教师代课";
  private static final String USER_REALIZE = "用户提现";
 ArrayList<IPickerViewData> list = new ArrayList<>();

  @Override protected void initView() {
    super.initView();
    parseIntent();

  }
  /**
   * Reads the extra written by start; if the screen was opened without it, coachId is null.
   */
  private void parseIntent(){
    coachId = getIntent().getStringExtra("coach-id");
  }
  /**
   * Opening the screen through this method is what supplies the coach id that parseIntent later
   * reads.
   */
  public static void start(Activity context,String id) {
    Intent intent = new Intent(context, WorkOrderActivity.class);
    intent.putExtra("coach-id",id);
    context.startActivity(intent);

  }

  @Override protected void initData() {
    super.initData();
    HttpUtils.getUserInfo(new CallbackImpl<UserInfoResponse>() {
      @Override public void onSuccess(UserInfoResponse result) {
        super.onSuccess(result);
        if (result.getRetCode()==BaseResponseModel.REQUEST_SUCCESS){
          UserInfoResponse.UserInfoEntity data = result.getData ( );
          userId=String.valueOf(data.getId ());
        }
      }
    });
  }
  KProgressHUD mKProgressHUD;

  /**
   * The trimmed phone must start with "1" and be exactly 11 characters. For example, "1234567890"
   * fails on length (10) and "23456789012" fails on its first digit; both get a toast. A blank
   * reason is checked only after the phone passes.
   */
  @OnClick(R.id.confirm_text) void onConfirmClick(View view) {
    String phone = getText(phoneEt);
    String reason = getText(reasonEt);
    reasonType = "18";
    if (!phone.startsWith ("1") || phone.length () != 11)
      ToastUtil.showSingleToast("请输入正确的手机号码.");
    else if(TextUtils.isEmpty(reason)){
      ToastUtil.showSingleToast("请填写原因");
    }
    else {
      // Account and amount are sent as empty strings, identity is the fixed student label and type
      // is fixed at "17". Contact, coach id, user id and reason come from the screen state.
      WorkOrderRequest request = new WorkOrderRequest();
      request.setAccount("");
      request.setAmount("");
      request.setCoachId(coachId);
      request.setContact(phone);
      request.setIdentity("学生");
      request.setPlantForm(platform);
      request.setType("17");
      request.setUserId(userId);
      request.setReason(reason);
     HttpUtils.addWorkOrder(request, new CallbackImpl<BaseResponseModel>() {
       @Override public void onSuccess(BaseResponseModel result) {
         super.onSuccess(result);
         mKProgressHUD.dismiss();
         // Return code 2 also closes the screen, but shows the server's message instead of the
         // fixed confirmation. Any other code that is not success shows the server message and
         // keeps the screen open so the user can retry.
         if (result.getRetCode()==2){
           ToastUtil.showSingleToast(result.getRetMsg());
           finish();
         }else if(result.getRetCode()==BaseResponseModel.REQUEST_SUCCESS) {
           ToastUtil.showSingleToast("课程结业申请提交成功，请等待工作人员审核");
           finish();
         }
         else
           ToastUtil.showSingleToast(result.getRetMsg());
       }

       @Override public void onFailure(String info) {
         super.onFailure(info);
         mKProgressHUD.dismiss();
       }
     });
      // The progress HUD is created and shown right after the request is started, and both
      // callbacks dismiss it. It is cancellable, so the user can close it without waiting.
      mKProgressHUD = KProgressHUD.create(this)
        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setDetailsLabel("正在提交，请耐心等待..")
        .setCancellable(true)
        .setAnimationSpeed(2)
        .setDimAmount(0.5f)
        .show();
    }

  }
  @OnClick(R.id.iv_back) void onBackClick(View view) {
    finish();
  }



  @Override protected int getContentLayoutID() {
    return R.layout.activity_work_order;
  }

  /**
   * Trims the text so surrounding spaces neither break the 11-character phone check nor make a
   * whitespace-only reason count as filled.
   */
  private String getText(TextView textView) {
    return textView.getText().toString().trim();
  }
}
