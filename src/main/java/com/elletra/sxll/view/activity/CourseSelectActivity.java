/*
 * Drives a course purchase screen: the user picks a grade, subject and school from server lists,
 * chooses teaching weeks in a dialog and class times in CourseTimeActivity, sees a server-computed
 * price, then pays. initData starts independent requests that fill the pick lists, the usable
 * weeks, the price tables in mPriceConfig, the wallet-password flag and the student's existing
 * schedule. Once a class-time result sets mConfig, edits to the selection fields or the discount
 * code lead to handlePrice, which builds a PriceDetailRequest from the price tables and the chosen
 * counts and writes the returned discounted price into mMoneyPay. handleConfirmClick checks every
 * selection, the protocol flag and schedule conflicts, stores the order locally, then pays through
 * WeChat or through addStudentConfigs, whose reply chooses Alipay or wallet payment.
 */
package com.elletra.sxll.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.quarilia.android_pickview_lib.BaseOptionsPickerDialog;
import com.quarilia.android_pickview_lib.PhoneOptionsPickerDialog;
import com.quarilia.android_pickview_lib.model.IPickerViewData;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.common.constant.ActivityConstant;
import com.elletra.sxll.domain.model.CourseOrder;
import com.elletra.sxll.domain.model.GradeModel;
import com.elletra.sxll.domain.request.CheckPayPwdResponse;
import com.elletra.sxll.domain.request.DiscountRequest;
import com.elletra.sxll.domain.request.PayWithWalletRequset;
import com.elletra.sxll.domain.request.PriceDetailRequest;
import com.elletra.sxll.domain.request.StudentConfigRequest;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.DiscountResponse;
import com.elletra.sxll.domain.response.LessonInfoResponse;
import com.elletra.sxll.domain.response.PriceBaseResponse;
import com.elletra.sxll.domain.response.PriceConfigResponse;
import com.elletra.sxll.domain.response.PriceInfoResponse;
import com.elletra.sxll.domain.response.StudentConfigResponse;
import com.elletra.sxll.domain.response.StudentRemainConfigResponse;
import com.elletra.sxll.domain.response.TermWeekResponse;
import com.elletra.sxll.domain.response.WXPayResponse;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.PayHelper;
import com.elletra.sxll.http.callback.Callback;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.HashUtil;
import com.elletra.sxll.util.LocalTimeConvertUtil;
import com.elletra.sxll.util.SPManager;
import com.elletra.sxll.util.ToastUtil;
import com.elletra.sxll.view.widget.KeyboardDialog;
import com.elletra.sxll.view.widget.WeeklyDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

/**
 * The activity is itself the TextWatcher for the grade, subject, school, weeks and class-time
 * fields, so a change to any of them re-prices the order once a class-time configuration exists.
 */
public class CourseSelectActivity extends BaseActivity implements TextWatcher{

    /**
     * Each pre-step check treats a field whose trimmed text is empty or equal to this prompt as
     * not chosen yet.
     */
    public static final String TIPS_SELECTED = "请选择";

    /**
     * Passed to CourseTimeActivity.start; onActivityResult reads the returned configuration only
     * when the request code is this and the result code is RESULT_CODE_COURSE_TIME.
     */
    public static final int REQUEST_CODE_COURSE_TIME = 0;
    public static final int RESULT_CODE_COURSE_TIME = 1;

    /**
     * Maps a price config id to its list of base price entries, filled one entry at a time by
     * getBasePrice callbacks; mPriceConfigCount is the entry count of the last getPrice response,
     * and completion is detected when the map size reaches it.
     */
    private SparseArray<List<PriceBaseResponse.PriceBaseEntity>> mPriceConfig = new SparseArray<>();
    private int mPriceConfigCount;

    /**
     * Used as config ids when reading mPriceConfig; if the server sends no entry with one of these
     * ids the lookup yields null and the price helpers fall back to "" or "1.00".
     */
    private static final int KEY_GRADE = 10;
    private static final int KEY_UNIVERSE = 9;
    private static final int KEY_COURSE = 11;
    private static final int KEY_DISCOUNT = 12;
    private static final int KEY_DISCOUNT_CODE = 13;

    /**
     * These fields are filled by ButterKnife from the given view ids; mUniverse is bound to the
     * course_teacher view and holds the school picked from mUniverseList.
     */
    @BindView(R.id.course_grade)
    TextView mGrade;
    @BindView(R.id.course_suject)
    TextView mSuject;
    @BindView(R.id.course_teacher)
    TextView mUniverse;
    @BindView(R.id.course_weekly)
    TextView mWeekly;
    @BindView(R.id.course_money_pay)
    TextView mMoneyPay;
    /**
     * The selected state of this view is the only record of protocol agreement that
     * handleConfirmClick checks.
     */
    @BindView(R.id.course_protocol_agree_icon)
    TextView mProtocolAgreeIcon;
    @BindView(R.id.course_class_time)
    TextView mClassTime;
    @BindView(R.id.course_class_hour)
    TextView mClassHour;
    /**
     * The selected states of the three payment views act as one radio group: each click handler
     * selects one and clears the other two, and getPayment maps them to 0, 1 or 2.
     */
    @BindView(R.id.course_pay_ali)
    TextView mPayAli;
    @BindView(R.id.course_pay_wechat)
    TextView mPayWechat;
    @BindView(R.id.course_pay_purse)
    TextView mPayPurse;
    /**
     * Every edit to this field sends the code to the server for checking; the resulting coupon
     * price is kept in coupon.
     */
    @BindView(R.id.course_discount_code)
    EditText mDiscountCode;

    /**
     * mWeeklyList holds only the term weeks whose isCanUse is true and feeds WeeklyDialog;
     * mWeeklySelectList is the user's pick, and its size is the week count used for class hours
     * and pricing.
     */
    private ArrayList<TermWeekResponse.TermWeekEntity> mWeeklyList;
    private ArrayList<TermWeekResponse.TermWeekEntity> mWeeklySelectList;

    /**
     * Each list holds only entries with status 1 (see filterList) and stays null until a
     * getLessonInfo call succeeds, which is why each picker handler refetches when its list is
     * null.
     */
    ArrayList<GradeModel> mGradeList;
    ArrayList<GradeModel> mLessonList;
    ArrayList<GradeModel> mUniverseList;

    /**
     * Null until CourseTimeActivity returns a configuration with a nonzero count; handlePrice and
     * the shared afterTextChanged return early while it is null.
     */
    private ActivityConstant.CourseSelectConfig mConfig;
    private KProgressHUD mKProgressHUD;
    /**
     * Set from the last successful price response and sent with the order; they stay null if no
     * price has been received.
     */
    private String mDiscountPrice;
    private String mOriginalPrice;
    /**
     * mDaysConfig, mWeekConfig and mWorkConfig are copied from mConfig on each accepted class-time
     * result; mWeeklysConfig is the comma-joined list of chosen week numbers.
     */
    private String mDaysConfig;
    private String mWeekConfig ;
    private String mWeeklysConfig;
    private String mWorkConfig;

    /**
     * Price returned for the last accepted discount code, or "" when there is none; it is passed
     * to every PriceDetailRequest.
     */
    private String coupon = "";
    /**
     * Starts false and becomes true only when checkPayPwd reports "1"; payByWallet refuses to open
     * the keypad while it is false.
     */
    private boolean hasWalletPwd;

    //获取用户所选课程剩余课时
    private List<StudentRemainConfigResponse.StudentRemainEntity> studentConfigs;

    /**
     * Plain launch with no extras; the screen loads everything it needs in initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CourseSelectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Alipay is the default payment choice, matching getPayment's default of 0.
        mPayAli.setSelected(true);
        mPayWechat.setSelected(false);
        mPayPurse.setSelected(false);

        mGrade.addTextChangedListener(this);
        mSuject.addTextChangedListener(this);
        mUniverse.addTextChangedListener(this);
        mWeekly.addTextChangedListener(this);
        mClassTime.addTextChangedListener(this);

        // Validates the discount code on every edit and re-prices whatever the outcome, so the
        // shown amount always matches the current coupon state.
        mDiscountCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String discount = mDiscountCode.getText().toString().trim();
                if (!TextUtils.isEmpty(discount)) {

                    DiscountRequest request = new DiscountRequest();
                    request.setArgument(discount);

                    // Cleared before the request so that a failed or rejected check prices without
                    // any earlier coupon.
                    coupon = "";
                    HttpUtils.checkDiscountCode(request, new CallbackImpl<DiscountResponse>() {
                        @Override
                        public void onFailure(String info) {
                            // A network failure still re-prices, now without a coupon.
                            handlePrice();
                        }

                        @Override
                        public void onSuccess(DiscountResponse result) {
                            super.onSuccess(result);

                            // Only a success code sets the coupon; otherwise the server message is
                            // shown and coupon stays "".
                            if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                                DiscountResponse.DiscountEntity data = result.getData();
                                coupon = data.getPrice();
                            } else {
                                ToastUtil.showSingleToast(result.getRetMsg());
                            }

                            handlePrice();
                        }
                    });
                } else {
                    // 清空优惠码后不再使用之前的优惠
                    coupon = "";
                    handlePrice();
                }
            }
        });

        // When the shown price changes, it is looked up as an argument in the KEY_DISCOUNT_CODE
        // table; only a matching entry triggers another handlePrice. For example, text "99.00"
        // re-prices only if that table has an entry whose argument is "99.00"; otherwise
        // getSinglePrice returns "" and nothing happens.
        mMoneyPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s =  editable.toString();
                if (!TextUtils.isEmpty(s)) {
                    String price = getSinglePrice(KEY_DISCOUNT_CODE, s);
                    if (!TextUtils.isEmpty(price)) {
                        // This loop ends because handlePrice does not rewrite mMoneyPay when the
                        // server returns the same price.
                        handlePrice();
                    }
                }
            }
        });
    }

    /**
     * The five requests below are independent and may complete in any order; each only fills its
     * own field, and the click handlers refetch whatever is still missing.
     */
    @Override
    protected void initData() {

        // Registered here so the WeChat route in handleConfirmClick can hand an order straight to
        // PayHelper.
        PayHelper.RegisterWechatPay(this);

        HttpUtils.getLessonInfo(new Callback<LessonInfoResponse>() {
            @Override
            public void onFailure(String info) {
                Toast.makeText(CourseSelectActivity.this, info, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(LessonInfoResponse result) {
                if (result != null) {
                    LessonInfoResponse.LessonInfoEntity data = result.getData();
                    if (data != null) {
                        // A null data block leaves all three lists null, so the pickers fetch
                        // again on click.
                        mGradeList = filterList(data.getGradeList());
                        mLessonList = filterList(data.getLessonList());
                        mUniverseList = filterList(data.getUniverseList());
                    }
                }
            }
        });

        HttpUtils.getTermWeek(new Callback<TermWeekResponse>() {
            @Override
            public void onFailure(String info) {
                Toast.makeText(CourseSelectActivity.this, info, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TermWeekResponse result) {
                if (result != null) {
                    ArrayList<TermWeekResponse.TermWeekEntity> data = result.getData();
                    // A null or empty reply leaves mWeeklyList null, so handleWeeklyClick fetches
                    // the weeks again.
                    if (data != null && !data.isEmpty()) {
                        mWeeklyList = new ArrayList<>();

                        for(TermWeekResponse.TermWeekEntity entity: data) {
                            if (entity.isCanUse()) {
                                mWeeklyList.add(entity);
                            }
                        }
                    }
                }
            }
        });

        //获取价格配置
        getPrice(null);

        //检查是否设置钱包支付密码
        HttpUtils.checkPayPwd(new CallbackImpl<CheckPayPwdResponse>() {
            @Override
            public void onSuccess(CheckPayPwdResponse result) {
                super.onSuccess(result);

                // A data value of "-10086" clears the flag and "1" sets it; any other value, null
                // data or a failed return code leaves it unchanged.
                if (result.getData() != null) {
                    if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                        if (result.getData().equals("-10086")) {
                            hasWalletPwd = false;
                        } else if (result.getData().equals("1")) {
                            hasWalletPwd = true;
                        }
                    }
                }

            }
        });

        //获取用户剩余课时
        HttpUtils.getRemainConfigInfo(new CallbackImpl<StudentRemainConfigResponse>() {
            @Override
            public void onFailure(String info) {
                super.onFailure(info);
            }

            @Override
            public void onSuccess(StudentRemainConfigResponse result) {
                super.onSuccess(result);

                // Only a success code stores the schedule; while it is null, handleConfirmClick
                // skips the conflict check.
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    studentConfigs = result.getData();
                }
            }
        });
    }

    /**
     * Fetches the list of price configs, then requests base prices for each one; the map is
     * cleared first, so old tables are dropped even if some new requests fail. The listener runs
     * only when every config has returned, and a failed base request keeps it from running.
     */
    private void getPrice(final onCompleteListener listener) {
        HttpUtils.getPriceConfig("price_config", new Callback<PriceConfigResponse>() {

            @Override
            public void onFailure(String info) {
                Toast.makeText(CourseSelectActivity.this, info, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(PriceConfigResponse result) {
                if (result == null) {
                    Toast.makeText(CourseSelectActivity.this, "数据为空", Toast.LENGTH_SHORT).show();
                } else {
                    List<PriceConfigResponse.PriceConfigEntity> data = result.getData();
                    if (data != null && !data.isEmpty()) {
                        // Count is set before the loop so every getBasePrice callback compares the
                        // map size against the number of configs in this response.
                        mPriceConfigCount = data.size();
                        mPriceConfig.clear();
                        for (PriceConfigResponse.PriceConfigEntity entity: data) {
                            getBasePrice(entity, listener);
                        }
                    } else {
                        Toast.makeText(CourseSelectActivity.this, "数据为空", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Stores the base price list under the config's id, even when the list is null. Two configs
     * with the same id overwrite one slot, so the map size then stays below mPriceConfigCount and
     * the listener never runs.
     */
    private void getBasePrice(PriceConfigResponse.PriceConfigEntity entity, final onCompleteListener listener) {
        final int id = entity.getId();
        HttpUtils.getBasePrice("price_config", entity.getStatus(), id, new Callback<PriceBaseResponse>() {
            @Override
            public void onFailure(String info) {
                Toast.makeText(CourseSelectActivity.this, info, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(PriceBaseResponse result) {
                if (result == null) {
                    Toast.makeText(CourseSelectActivity.this, "数据为空", Toast.LENGTH_SHORT).show();
                } else {
                     List<PriceBaseResponse.PriceBaseEntity> data = result.getData();
                    mPriceConfig.put(id, data);
                    // With four configs, for example, the listener runs after the fourth distinct
                    // id is stored, whatever order the responses arrive in.
                    if (mPriceConfig.size() == mPriceConfigCount) {
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                }
            }
        });

    }

    /**
     * Callback that getPrice passes down to getBasePrice so that pricing can wait until all base
     * price tables are loaded.
     */
    public interface onCompleteListener {
        void onComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_COURSE_TIME && resultCode == RESULT_CODE_COURSE_TIME) {
            ActivityConstant.CourseSelectConfig config = data.getParcelableExtra("courseSelectConfig");
            int count = config.getConfigCount();
            // A configuration with a count of zero is ignored and the previous one, if any, stays
            // in effect.
            if (count != 0) {
                // mConfig is assigned before the labels change, so the class-time watcher
                // triggered by setText already sees a configuration and prices.
                mConfig = config;
                mDaysConfig = mConfig.getConfigDays();
                mWeekConfig = mConfig.getConfigWeek();
                mWorkConfig = mConfig.getConfigWork();

                mClassTime.setText("已选择");
                // Class hours are chosen weeks times the configuration count; for example, 3 weeks
                // with a count of 2 gives 6.
                mClassHour.setText(String.format(Locale.getDefault(),"%d课时", mWeeklySelectList.size() * count));

                // An empty map means no price table has been stored yet, so the tables are fetched
                // again and pricing waits for all of them; otherwise it prices at once.
                if (mPriceConfig.size() == 0) {
                    getPrice(new onCompleteListener() {
                        @Override
                        public void onComplete() {
                            handlePrice();
                        }
                    });
                } else {
                    handlePrice();
                }
            }
        }
    }

    /**
     * 选择器单击事件
     */
    @OnClick(R.id.course_grade_out)
    public void handleGradeClick(View view) {
        // Without a loaded grade list, all three lists are fetched and the picker opens from the
        // callback; the chosen text goes into mGrade, whose watcher then re-prices.
        if (mGradeList == null) {
            HttpUtils.getLessonInfo(new Callback<LessonInfoResponse>() {
                @Override
                public void onFailure(String info) {
                    Toast.makeText(CourseSelectActivity.this, info, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(LessonInfoResponse result) {
                    if (result != null) {
                        LessonInfoResponse.LessonInfoEntity data = result.getData();
                        if (data != null) {
                            mGradeList = filterList(data.getGradeList());
                            mLessonList = filterList(data.getLessonList());
                            mUniverseList = filterList(data.getUniverseList());

                            showDialog(mGradeList, (options1, option2, options3) -> mGrade.setText(mGradeList.get(options1).getPickerViewText()));
                        }
                    }
                }
            });
        } else {
            showDialog(mGradeList, (options1, option2, options3) -> mGrade.setText(mGradeList.get(options1).getPickerViewText()));
        }
    }

    /**
     * 选择课程
     */
    @OnClick(R.id.course_suject_out)
    public void handleSujectClick(View view) {
        String grade = mGrade.getText().toString().trim();
        // A subject can only be picked after a grade.
        if (TextUtils.isEmpty(grade) || TIPS_SELECTED.equals(grade)) {
            Toast.makeText(this, "请选择年级", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mLessonList == null) {
            HttpUtils.getLessonInfo(new Callback<LessonInfoResponse>() {
                @Override
                public void onFailure(String info) {
                    Toast.makeText(CourseSelectActivity.this, info, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(LessonInfoResponse result) {
                    if (result != null) {
                        LessonInfoResponse.LessonInfoEntity data = result.getData();
                        if (data != null) {
                            mGradeList = filterList(data.getGradeList());
                            mLessonList = filterList(data.getLessonList());
                            mUniverseList = filterList(data.getUniverseList());

                            showDialog(mLessonList, (options1, option2, options3) -> mSuject.setText(mLessonList.get(options1).getPickerViewText()));
                        }
                    }
                }
            });
        } else {
            showDialog(mLessonList, (options1, option2, options3) -> mSuject.setText(mLessonList.get(options1).getPickerViewText()));
        }
    }

    /**
     * 过滤掉停用的数据项
     * @param data 原数据集
     * @return 过滤之后的集合
     */
    ArrayList<GradeModel> filterList(ArrayList<GradeModel> data) {
        ArrayList<GradeModel> newData = data;
        if (data != null && ! data.isEmpty()) {
            newData = new ArrayList<>();
            for(GradeModel model: data) {
                if (model.getStatus() == 1) {
                    newData.add(model);
                }
            }
        }
        return newData;
    }

    /**
     * 学校选择器单击事件
     */
    @OnClick(R.id.course_teacher_out)
    public void handleTeacherClick(View view) {

        // The school picker needs a grade and a subject first.
        String grade = mGrade.getText().toString().trim();
        if (TextUtils.isEmpty(grade) || TIPS_SELECTED.equals(grade)) {
            Toast.makeText(this, "请选择年级", Toast.LENGTH_SHORT).show();
            return;
        }

        String subject = mSuject.getText().toString().trim();
        if (TextUtils.isEmpty(subject) || TIPS_SELECTED.equals(subject)) {
            Toast.makeText(this, "请选择学科", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mUniverseList == null) {
            HttpUtils.getLessonInfo(new Callback<LessonInfoResponse>() {
                @Override
                public void onFailure(String info) {
                    Toast.makeText(CourseSelectActivity.this, info, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(LessonInfoResponse result) {
                    if (result != null) {
                        LessonInfoResponse.LessonInfoEntity data = result.getData();
                        if (data != null) {
                            mGradeList = filterList(data.getGradeList());
                            mLessonList = filterList(data.getLessonList());
                            mUniverseList = filterList(data.getUniverseList());

                            showDialog(mUniverseList, (options1, option2, options3) -> mUniverse.setText(mUniverseList.get(options1).getPickerViewText()));
                        }
                    }
                }
            });
        } else {
            showDialog(mUniverseList, (options1, option2, options3) -> mUniverse.setText(mUniverseList.get(options1).getPickerViewText()));
        }
    }

    /**
     * 周次选择器单击事件
     */
    @OnClick(R.id.course_weekly_out)
    public void handleWeeklyClick(View view) {
        // Weeks can be picked only after grade, subject and school.
        String grade = mGrade.getText().toString().trim();
        if (TextUtils.isEmpty(grade) || TIPS_SELECTED.equals(grade)) {
            Toast.makeText(this, "请选择年级", Toast.LENGTH_SHORT).show();
            return;
        }

        String subject = mSuject.getText().toString().trim();
        if (TextUtils.isEmpty(subject) || TIPS_SELECTED.equals(subject)) {
            Toast.makeText(this, "请选择学科", Toast.LENGTH_SHORT).show();
            return;
        }

        String universe = mUniverse.getText().toString().trim();
        if (TextUtils.isEmpty(universe) || TIPS_SELECTED.equals(universe)) {
            Toast.makeText(this, "请选择学校", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mWeeklyList == null) {
            HttpUtils.getTermWeek(new Callback<TermWeekResponse>() {
                @Override
                public void onFailure(String info) {
                    Toast.makeText(CourseSelectActivity.this, info, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(TermWeekResponse result) {
                    if (result != null) {
                        ArrayList<TermWeekResponse.TermWeekEntity> data = result.getData();
                        // Unlike initData, this path keeps an empty but non-null reply as an empty
                        // list and still opens the dialog.
                        if (data == null) {
                            Toast.makeText(CourseSelectActivity.this, "周次为空", Toast.LENGTH_SHORT).show();
                        } else {
                            mWeeklyList = new ArrayList<>();

                            for(TermWeekResponse.TermWeekEntity entity : data) {
                                if (entity.isCanUse()) {
                                    mWeeklyList.add(entity);
                                }
                            }

                            showWeeklyDialog();
                        }
                    }
                }
            });
        } else {
            showWeeklyDialog();
        }
    }

    /**
     * Stores the dialog's selection and builds the week text from the week numbers; for example,
     * weeks 3, 4 and 7 give "3,4,7", and the substring removes the trailing comma before
     * formatting the label.
     */
    private void showWeeklyDialog() {
        WeeklyDialog dialog = WeeklyDialog.get(mWeeklyList);
        dialog.setOnItemClickListener(select -> {
            mWeeklySelectList = select;

            StringBuilder sb = new StringBuilder();
            for (TermWeekResponse.TermWeekEntity entity : mWeeklySelectList) {
                sb.append(entity.getNumber());
                sb.append(",");
            }
            mWeeklysConfig = sb.substring(0, sb.length() - 1);

            mWeekly.setText(String.format("第%s周", mWeeklysConfig));
        });
        // Uses the support fragment manager, while showDialog uses the platform one, because the
        // two dialog classes come from different libraries.
        dialog.show(getSupportFragmentManager(), "WeeklyDialog");
    }

    /**
     * 上课时间
     */
    @OnClick(R.id.course_class_time_out)
    public void handleClassTimeClick(View view) {
        // All four earlier choices are required because the returned configuration is combined
        // with mWeeklySelectList for hours and price.
        String grade = mGrade.getText().toString().trim();
        if (TextUtils.isEmpty(grade) || TIPS_SELECTED.equals(grade)) {
            Toast.makeText(this, "请选择年级", Toast.LENGTH_SHORT).show();
            return;
        }

        String subject = mSuject.getText().toString().trim();
        if (TextUtils.isEmpty(subject) || TIPS_SELECTED.equals(subject)) {
            Toast.makeText(this, "请选择学科", Toast.LENGTH_SHORT).show();
            return;
        }

        String universe = mUniverse.getText().toString().trim();
        if (TextUtils.isEmpty(universe) || TIPS_SELECTED.equals(universe)) {
            Toast.makeText(this, "请选择学校", Toast.LENGTH_SHORT).show();
            return;
        }

        String weekly = mWeekly.getText().toString().trim();
        if (TextUtils.isEmpty(weekly) || TIPS_SELECTED.equals(weekly)) {
            Toast.makeText(this, "请选择周次", Toast.LENGTH_SHORT).show();
            return;
        }

        CourseTimeActivity.start(this, REQUEST_CODE_COURSE_TIME);
    }

    /**
     * Each payment click selects its own view and clears the other two, so at most one is
     * selected.
     */
    @OnClick(R.id.course_pay_ali)
    public void handlePayAliClick(View view) {
        mPayWechat.setSelected(false);
        mPayAli.setSelected(true);
        mPayPurse.setSelected(false);
    }

    @OnClick(R.id.course_pay_purse)
    public void handlePayPurseClick(View view) {
        mPayWechat.setSelected(false);
        mPayPurse.setSelected(true);
        mPayAli.setSelected(false);
    }

    @OnClick(R.id.course_pay_wechat)
    public void handlerPayWechat(View view) {
        mPayWechat.setSelected(true);
        mPayAli.setSelected(false);
        mPayPurse.setSelected(false);
    }

    @OnClick(R.id.course_protocol_agree)
    public void handleProtocolAgreeClick(View view) {
        // Toggles agreement; handleConfirmClick refuses to continue while the icon is not
        // selected.
        mProtocolAgreeIcon.setSelected(!mProtocolAgreeIcon.isSelected());
    }

    /**
     * Checks run in screen order and the first missing choice shows its toast and stops, so the
     * user is always pointed at the earliest gap.
     */
    @OnClick(R.id.course_confirm)
    public void handleConfirmClick(View view) {
        String grade = mGrade.getText().toString().trim();
        if (TextUtils.isEmpty(grade) || TIPS_SELECTED.equals(grade)) {
            Toast.makeText(this, "请选择年级", Toast.LENGTH_SHORT).show();
            return;
        }

        String suject = mSuject.getText().toString().trim();
        if (TextUtils.isEmpty(suject) || TIPS_SELECTED.equals(suject)) {
            Toast.makeText(this, "请选择学科", Toast.LENGTH_SHORT).show();
            return;
        }

        String school = mUniverse.getText().toString().trim();
        if (TextUtils.isEmpty(school) || TIPS_SELECTED.equals(school)) {
            Toast.makeText(this, "请选择学校", Toast.LENGTH_SHORT).show();
            return;
        }

        String weekly = mWeekly.getText().toString().trim();
        if (TextUtils.isEmpty(weekly) || TIPS_SELECTED.equals(weekly)) {
            Toast.makeText(this, "请选择周次", Toast.LENGTH_SHORT).show();
            return;
        }

        String classTime = mClassTime.getText().toString().trim();
        if (TextUtils.isEmpty(classTime) || TIPS_SELECTED.equals(classTime)) {
            Toast.makeText(this, "请选择上课时间", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!mProtocolAgreeIcon.isSelected()) {
            Toast.makeText(this, "要同意交易协议才能选课哦", Toast.LENGTH_SHORT).show();
            return;
        }

        // The payment mode is read here so both the saved order and the request carry the same
        // value.
        final int payment = getPayment();
        // Each existing course is compared against the new weekday, week and time choices; the
        // first conflict LocalTimeConvertUtil reports gives the week (first) and weekday (second)
        // shown, and the order is not placed.
        if (studentConfigs != null) {
            for (StudentRemainConfigResponse.StudentRemainEntity studentConfig : studentConfigs) {
                Pair<String, String> pair = LocalTimeConvertUtil.checkTime(mWorkConfig, mWeekConfig, mDaysConfig,
                        weekly, studentConfig.getWeekList(), studentConfig.getDayList(), studentConfig.getWorkdayUserTimeList(),
                        studentConfig.getWeekendUserTimeList());
                if (pair != null) {
                    ToastUtil.showSingleToast(String.format("您选的第%s周星期%s的课程与已选的课程有冲突, 请重新选择.", pair.first, pair.second));
                    return;
                }
            }
        }

        // The order is saved as JSON under "success_order" before any payment request, so it is
        // stored whatever the payment result.
        CourseOrder courseOrder = new CourseOrder(suject, grade, mDaysConfig, mDiscountPrice, mOriginalPrice,
                String.valueOf(payment), school, classTime, mWeekConfig,weekly,mWorkConfig);
        String json = Factory.getGson().toJson(courseOrder, CourseOrder.class);
        SPManager.put("success_order", json);

        // Cancellable spinner shown during payment; each payment callback dismisses it.
        mKProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在支付，请耐心等待..")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        // The same request serves WeChat and the addStudentConfigs route, with the account phone
        // and nickname taken from Factory.
        final StudentConfigRequest request = new StudentConfigRequest(suject, mDaysConfig, mDiscountPrice,
                grade, mOriginalPrice, payment, Factory.phone, Factory.nickname, school,
                mWeekConfig, mWeeklysConfig, mWorkConfig);
        // Mode 1 goes to WeChat; modes 0 and 2 both create the order through addStudentConfigs,
        // whose reply decides between Alipay and the wallet.
        if (payment == 1) {
            payByWechat(request);
        } else if (payment == 0 || payment == 2){
            payByAlipay(request);
        } else {
            ToastUtil.showSingleToast("请选择支付方式.");
        }
    }

    /**
     * On a success code the pay data is serialized back to JSON for PayHelper.wechat and the
     * screen closes; a JSONException keeps the screen open. The spinner is dismissed on every
     * outcome.
     */
    private void payByWechat(StudentConfigRequest request) {
        HttpUtils.payCourseByWechat(request, new CallbackImpl<WXPayResponse>() {

            @Override
            public void onFailure(String info) {
                super.onFailure(info);
                mKProgressHUD.dismiss();
            }

            @Override
            public void onSuccess(WXPayResponse result) {
                super.onSuccess(result);

                if (result.getRetCode() ==BaseResponseModel.REQUEST_SUCCESS) {
                    WXPayResponse.PayEntity data = result.getData();
                    String json = Factory.getGson().toJson(data, WXPayResponse.PayEntity.class);
                    try {
                        PayHelper.wechat(json);
                        CourseSelectActivity.this.finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                mKProgressHUD.dismiss();
            }
        });
    }

    /**
     * Creates the course order on the server; the reply's payment field and order data decide how
     * it is paid. The spinner is dismissed as soon as any reply arrives.
     */
    private void payByAlipay(final StudentConfigRequest request) {
        HttpUtils.addStudentConfigs(request, new Callback<StudentConfigResponse>() {

            @Override
            public void onFailure(String info) {
                Toast.makeText(CourseSelectActivity.this, info, Toast.LENGTH_SHORT).show();
                mKProgressHUD.dismiss();
            }

            @Override
            public void onSuccess(StudentConfigResponse result) {
                mKProgressHUD.dismiss();

                if (result == null) {
                    Toast.makeText(CourseSelectActivity.this, "数据出错", Toast.LENGTH_SHORT).show();
                } else {
                    // A reply message equal to the wallet-balance text is treated as too little
                    // balance, and the user is asked to choose another method.
                    if (result.getRetMsg().equals("钱包余额")) {
                        ToastUtil.showSingleToast("钱包余额不足，请选择其他支付方式");
                    } else {
                        StudentConfigResponse.StudentConfig data = result.getData();
                        if (data == null) {
                            ToastUtil.showSingleToast(result.getRetMsg());
                        } else {
                            int responsePayment = data.getPayment();
                            String orderString = data.getOrderString();
                            String orderNo = data.getOrderNo();
                            // At least one of orderString and orderNo is needed: Alipay uses
                            // orderString and the wallet uses orderNo.
                            if (TextUtils.isEmpty(orderString) && TextUtils.isEmpty(orderNo)) {
                                Toast.makeText(CourseSelectActivity.this, "请求出错，返回数据为空", Toast.LENGTH_SHORT).show();
                            } else {
                                // The payment mode comes from the server reply, not from the local
                                // choice; values other than 0 and 2 end here without further
                                // action.
                                if (responsePayment == 0) {
                                    PayHelper.alipay(CourseSelectActivity.this, orderString, new PayHelper.OnPayResultListener() {
                                        @Override
                                        public void onPaySuccess(String info) {
                                            // Alipay success opens the course details before
                                            // closing; failure only closes this screen.
                                            CourseDetailActivity.start(CourseSelectActivity.this);
                                            CourseSelectActivity.this.finish();
                                        }

                                        @Override
                                        public void onPayFailure(String info) {
                                            CourseSelectActivity.this.finish();
                                        }
                                    });
                                } else if (responsePayment == 2) {
                                    payByWallet(orderNo);
                                }
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Asks for the wallet password on a keypad dialog and pays the given order; without a wallet
     * password set, it only shows a toast.
     */
    private void payByWallet(final String orderNo) {
        if (!hasWalletPwd) {
            ToastUtil.showSingleToast("请前往钱包设置钱包支付密码.");
            return;
        }

        // Created once per dialog and captured by the listener, so each confirm appends to it.
        final StringBuilder password = new StringBuilder();
        final KeyboardDialog dialog = new KeyboardDialog(this);
        dialog.setOnKeyboardDialogClickListener(new KeyboardDialog.OnKeyboardDialogClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(View view, CharSequence charSequence) {

                // Empty input sends nothing; the dialog is simply dismissed below.
                if (!TextUtils.isEmpty(charSequence)) {
                    // The spinner was dismissed in payByAlipay and is shown again for the wallet
                    // request.
                    mKProgressHUD.show();
                    // The entered password is sent as the hash from HashUtil.getMD5String, not as
                    // typed.
                    password.append(HashUtil.getMD5String(charSequence.toString()));

                    PayWithWalletRequset request = new PayWithWalletRequset();
                    request.setOrderNo(orderNo);
                    request.setPassword(password.toString());

                    HttpUtils.payWallet(request, new CallbackImpl<BaseResponseModel>() {
                        @Override
                        public void onFailure(String info) {
                            super.onFailure(info);
                            ToastUtil.showSingleToast(info);
                            mKProgressHUD.dismiss();
                            // A network failure shows the message and closes this screen.
                            CourseSelectActivity.this.finish();
                        }

                        @Override
                        public void onSuccess(BaseResponseModel result) {
                            super.onSuccess(result);
                            // A success code shows a toast, opens the course details and closes;
                            // any other code shows the server message and leaves the screen open.
                            if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                                ToastUtil.showSingleToast("钱包支付成功");
                                CourseDetailActivity.start(CourseSelectActivity.this);
                                CourseSelectActivity.this.finish();
                            } else {
                                ToastUtil.showSingleToast(result.getRetMsg());
                            }
                            mKProgressHUD.dismiss();
                        }
                    });
                }

                // The dialog closes right after the request is sent, without waiting for its
                // reply.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.iv_back)
    public void handleBackClick(View view) {
        finish();
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_course_select;
    }

    /**
     * Returns the price of the first entry in the KEY_DISCOUNT table, or "1.00" when that table is
     * missing or empty.
     */
    private String getDiscountPrice() {
        String price = "1.00";
        List<PriceBaseResponse.PriceBaseEntity> list = mPriceConfig.get(KEY_DISCOUNT);
        if (list != null && !list.isEmpty()) {
            price = list.get(0).getPrice();
        }

        return price;
    }

    /**
     * Scans the table for the given key and returns the price of the first entry whose argument
     * equals argument, or "" if the table is missing or nothing matches; for example, the
     * KEY_GRADE table with the shown grade text yields that grade's price.
     */
    private String getSinglePrice(int key, String argument) {
        String price = "";

        List<PriceBaseResponse.PriceBaseEntity> list = mPriceConfig.get(key);
        if (list != null && !list.isEmpty()) {
            for(PriceBaseResponse.PriceBaseEntity entity : list) {
                if (argument.equals(entity.getArgment())) {
                    price = entity.getPrice();
                    break;
                }
            }
        }

        return price;
    }

    /**
     * Builds a PriceDetailRequest from the table prices for the current subject, grade and school,
     * the discount rate, the coupon and the chosen counts, then shows the returned discounted
     * price.
     */
    final void handlePrice() {
        // no class time chosen yet, so there is nothing to price
        if (mConfig == null) {
            return;
        }
        String coach = getSinglePrice(KEY_COURSE, mSuject.getText().toString().trim());
        String discount = getDiscountPrice();
        String grade = getSinglePrice(KEY_GRADE, mGrade.getText().toString().trim());
        String university = getSinglePrice(KEY_UNIVERSE, mUniverse.getText().toString().trim());

        // The first count times its per-day count gives classHour; for example, 2 and 3 give 6.
        // workClassHour is built the same way from the work-day values.
        int count = mConfig.getConfigDaysWeek();
        int classHour = count * mConfig.getConfigDaysWeekCount();
        int weeks = mWeeklySelectList.size();
        int workOfDay = mConfig.getConfigDaysWork();
        int workClassHour = workOfDay * mConfig.getConfigDaysWorkCount();
        // Every value is sent as a string, and lookups with no match send "".
        PriceDetailRequest request = new PriceDetailRequest(coach, coupon, discount, grade, university,
                String.valueOf(count), String.valueOf(classHour), String.valueOf(weeks), String.valueOf(workOfDay), String.valueOf(workClassHour));

        HttpUtils.getPriceInfo(request, new Callback<PriceInfoResponse>() {

            @Override
            public void onFailure(String info) {
                Toast.makeText(CourseSelectActivity.this, info, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(PriceInfoResponse result) {
                if (result == null) {
                    Toast.makeText(CourseSelectActivity.this, "数据为空", Toast.LENGTH_SHORT).show();
                } else {
                    PriceInfoResponse.PriceInfo data = result.getData();
                    if (data == null) {
                        Toast.makeText(CourseSelectActivity.this, "数据为空", Toast.LENGTH_SHORT).show();
                    } else {
                        String discountPrice = data.getDiscountPrice();
                        if (TextUtils.isEmpty(discountPrice)) {
                            Toast.makeText(CourseSelectActivity.this, "数据为空", Toast.LENGTH_SHORT).show();
                        } else {
                            // Both prices are stored before display so a later confirm sends the
                            // most recent quote.
                            mDiscountPrice = discountPrice;
                            mOriginalPrice = data.getOriginalPrice();

                            // 价格不变时不再写入，免得价格监听再次请求
                            if (!discountPrice.equals(mMoneyPay.getText().toString())) {
                                mMoneyPay.setText(discountPrice);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns 0 for Alipay, 1 for WeChat and 2 for the wallet, checked in that order; 0 is also
     * returned when nothing is selected.
     */
    private int getPayment() {
        int payment = 0;
        if (mPayAli.isSelected()) {
            payment = 0;
        } else if (mPayWechat.isSelected()) {
            payment = 1;
        } else if (mPayPurse.isSelected()) {
            payment = 2;
        }
        return payment;
    }

    /**
     * Opens a single-column picker over data, or shows an empty-data toast when data is null or
     * empty; the listener receives the chosen index as options1.
     */
    private void showDialog(ArrayList<? extends IPickerViewData> data, BaseOptionsPickerDialog.OnOptionsSelectListener listener) {

        if (data == null || data.isEmpty()) {
            Toast.makeText(this, "数据为空", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            PhoneOptionsPickerDialog dialog = PhoneOptionsPickerDialog.newInstance(bundle, data);
            dialog.setOnoptionsSelectListener(listener);
            dialog.show(getFragmentManager(), "Dialog");
        }
    }


    /**
     * The activity only acts after a change, so the other two watcher callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by the five selection fields; nothing is priced until a class-time configuration
     * exists.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (mConfig != null) {
            handlePrice();
        }
    }

}
