/*
 * Gathers a tutor's qualification application and sends it to the server. When data is
 * initialised, the grade and subject lists are fetched and filtered down to entries with status 1.
 * Tapping the grade or subject row opens ItemActivity with one of these lists, and its string
 * results come back through onActivityResult into the content labels. Weekend and workday free
 * time are each picked as a start/end range in a dialog that writes the range into a label. Three
 * images are picked with PictureSelector under separate request codes and uploaded, and their
 * returned URLs are kept in fields. The submit tap validates the inputs in order, asks for
 * confirmation, then posts everything in one request.
 */
package com.elletra.sxll.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quarilia.android_pickview_lib.PhoneOptionsPickerDialog;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.common.constant.ActivityConstant;
import com.elletra.sxll.domain.model.GradeModel;
import com.elletra.sxll.domain.request.TeacherConfigRequest;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.LessonInfoResponse;
import com.elletra.sxll.domain.response.UploadFileResponse;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.Callback;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.SPManager;
import com.elletra.sxll.util.ToastUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TeacherConfigActivity extends BaseActivity {

    /**
     * Only read in onActivityResult, where request code 0 together with RESULT_CODE_COURSE_TIME
     * selects the branch that reads a CourseSelectConfig extra.
     */
    public static final int REQUEST_CODE_COURSE_TIME = 0;
    /**
     * These codes travel through the picker and back into uploadImageFile, where they pick which
     * URL field and which status label receive the upload. They must differ from each other and
     * from the ItemActivity codes, because onActivityResult treats every other RESULT_OK as an
     * image result.
     */
    private static final int ID_CARD_REQUEST = 101;
    private static final int HEADER_IMAGE_REQUEST = 102;
    private static final int STUDENT_NUM_REQUEST = 103;

    //选择年级时的标填文字: 请选择
    public static final String TIPS_SELECTED = "请选择";
    //选择上课时间时: 回传值
    public static final int RESULT_CODE_COURSE_TIME = 1;

    //年级列表
    private ArrayList<GradeModel> mGradeList;

    //学科列表
    private ArrayList<GradeModel> mLessonList;

    //已选择的时间段及其包含的15分钟时段数
    private int mSelectWeekTimeCount;
    /**
     * Written by the picker listener in showTimeDialog when isWeek is true. The text is
     * "start至end" and the count is the range length in 15-minute slots, so 09:00:00 to 10:30:00
     * gives 90 / 15 = 6.
     */
    private String mSelectWeekTime;

    /**
     * The same text and count pair, written by the workday picker (isWeek false).
     */
    private int mSelectWorkTimeCount;
    private String mSelectWorkTime;

    @BindView(R.id.course_class_time_content)
    TextView courseClassTimeContent;
    /**
     * Kept from the last CourseSelectConfig result with a nonzero count. Its days, rest-day and
     * workday strings are formatted into courseClassTimeContent.
     */
    private ActivityConstant.CourseSelectConfig mConfig;
    private String mDaysConfig;
    private String mWeekConfig;
    private String mWorkConfig;

    @BindView(R.id.course_class_work_content)
    TextView courseWorkTimeContent;

    @BindView(R.id.course_grade_content)
    TextView courseGradeContent;

    @BindView(R.id.course_subject_content)
    TextView courseSubjectContent;

    @BindView(R.id.course_grade)
    TextView mGrade;

    @BindView(R.id.course_subject)
    TextView mSubject;

    @BindView(R.id.course_class_time)
    TextView mClassTime;

    @BindView(R.id.course_work_time)
    TextView mWorkTime;

    //用户输入的数据
    @BindView(R.id.name_et)
    EditText nameEt;

    @BindView(R.id.phone_et)
    EditText phoneEt;

    @BindView(R.id.university_et)
    EditText universityEt;

    @BindView(R.id.major_et)
    EditText majorEt;

    @BindView(R.id.student_number_et)
    EditText studentNumberEt;

    /**
     * Each status label switches to "已上传" only after the matching upload returns a non-empty URL.
     */
    @BindView(R.id.is_header_image_get)
    TextView isHeaderImageGet;
    @BindView(R.id.is_id_card_get)
    TextView isIdCardGet;
    @BindView(R.id.is_student_card_get)
    TextView isStudentCardGet;

    //图片地址
    private String headerUrl;
    /**
     * These URLs stay null until their upload succeeds. Submit sends them as they are, so missing
     * images are rejected by the server with code -102 rather than here.
     */
    private String idCardUrl;
    private String studentCardUrl;

    /**
     * Holds the submit HUD so both callbacks of commitQualification can dismiss it; each submit
     * replaces it with a new one.
     */
    private KProgressHUD mKProgressHUD;

    /**
     * A plain launch with no extras; the screen loads its own grade and subject data.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, TeacherConfigActivity.class);
        context.startActivity(intent);
    }

    @Override
    @LayoutRes
    protected int getContentLayoutID() {
        return R.layout.activity_teacher_config;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Starting the fetch here means the lists are usually loaded before the user taps a row.
        getInitData();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast, so each tap shows at
     * most one message. The student number is read but never checked and may be sent empty.
     */
    @OnClick(R.id.ok_image)
    void handleOkImageClick(View view) {
        String trueName = getText(nameEt);
        String studentNumber = getText(studentNumberEt);
        if (TextUtils.isEmpty(trueName)) {
            ToastUtil.showSingleToast("请输入姓名");
            return;
        }
        String phone = getText(phoneEt);
        // After trimming, the phone must start with "1" and be exactly 11 characters. "1" followed
        // by ten digits passes, while a 10-character or "2"-prefixed value fails; the characters
        // are not checked for being digits.
        if (TextUtils.isEmpty(phone) || !phone.startsWith("1") || phone.length() != 11) {
            ToastUtil.showSingleToast("请输入正确的手机号码.");
            return;
        }


        //大学，专业
        String university = getText(universityEt);
        if (TextUtils.isEmpty(university)) {
            ToastUtil.showSingleToast("请输入大学");
            return;
        }
        String major = getText(majorEt);
        if (TextUtils.isEmpty(major)) {
            ToastUtil.showSingleToast("请输入专业");
            return;
        }


        //老师带的年纪+学科
        String grade = getText(courseGradeContent);
        // Grade and subject labels are only checked for emptiness. After ItemActivity returns they
        // hold the joined selection, such as "a, b".
        if (TextUtils.isEmpty(grade)) {
            ToastUtil.showSingleToast("请选择辅导年级");
            return;
        }
        String subject = getText(courseSubjectContent);
        if (TextUtils.isEmpty(subject)) {
            ToastUtil.showSingleToast("请选择辅导学科");
            return;
        }

        // The state labels are set to "已选择" by the picker, and the content labels hold the range
        // text. Both must be filled, and only the range text is sent as the weekend and workday
        // config.
        String time = getText(mClassTime);
        if (TextUtils.isEmpty(time) || TextUtils.equals(time, TIPS_SELECTED)) {
            ToastUtil.showSingleToast("请选择周末闲暇时间");
            return;
        }
        String workTime = getText(mWorkTime);
        if (TextUtils.isEmpty(workTime) || TextUtils.equals(workTime, TIPS_SELECTED)) {
            ToastUtil.showSingleToast("请选择工作日闲暇时间");
            return;
        }

        String weekTimeConfig = getText(courseClassTimeContent);
        if (TextUtils.isEmpty(weekTimeConfig)) {
            ToastUtil.showSingleToast("请选择周末闲暇时间");
            return;
        }
        String workTimeConfig = getText(courseWorkTimeContent);
        if (TextUtils.isEmpty(workTimeConfig)) {
            ToastUtil.showSingleToast("请选择工作日闲暇时间");
            return;
        }

        TeacherConfigRequest request = new TeacherConfigRequest();
        request.setGrade(grade);
        request.setTutorial(subject);
        request.setWeekendConfig(weekTimeConfig);
        request.setWorkdayConfig(workTimeConfig);
        request.setHeadshot(headerUrl);
        request.setIdCard(idCardUrl);
        request.setStudentCard(studentCardUrl);
        request.setRealName(trueName);
        request.setPhone(phone);
        request.setUniversity(university);
        request.setMajor(major);
        request.setStudentNo(studentNumber);
        // The request is built before confirmation and captured by the positive button. Cancelling
        // discards it and leaves every input as it was.
        new AlertDialog.Builder(this)
                .setTitle("申请教师资格")
                .setMessage("确定要提交申请教师资格信息吗？")
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    commitQualification(request);
                })
                .create()
                .show();
    }

    /**
     * 提交资格信息
     */
    private void commitQualification(TeacherConfigRequest model) {
        // Cancelling this HUD only hides the spinner; nothing here stops the request, and
        // whichever callback arrives dismisses it.
        mKProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在保存，请稍等...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        HttpUtils.addTeacherConfigs(model, new CallbackImpl<BaseResponseModel>() {

            @Override
            public void onSuccess(BaseResponseModel result) {
                super.onSuccess(result);
                int retCode = result.getRetCode();
                // On success, 2 is stored under "qua-teacher-state" before finish(), and the HUD
                // is still dismissed below.
                if (retCode == BaseResponseModel.REQUEST_SUCCESS) {
                    ToastUtil.showSingleToast("保存成功.");
                    SPManager.put("qua-teacher-state", 2);
                    finish();
                } else if (retCode == -102) {
                    String retMsg = result.getRetMsg();
                    if (!TextUtils.isEmpty(retMsg)) {
                        if (retMsg.contains("周末闲暇时间")) {
                            ToastUtil.showSingleToast("工作日时间和休息日时间都需要选择.");
                        }
                        if (retMsg.contains("个人")) {
                            ToastUtil.showSingleToast("个人照片不能为空");
                        }
                        if (retMsg.contains("身份证图片")) {
                            ToastUtil.showSingleToast("身份证图片不能为空");
                        }
                        if (retMsg.contains("学生证图片")) {
                            ToastUtil.showSingleToast("学生证图片不能为空");
                        }
                    }
                }
                mKProgressHUD.dismiss();
            }

            @Override
            public void onFailure(String info) {
                super.onFailure(info);
                ToastUtil.showSingleToast("保存失败.");
                mKProgressHUD.dismiss();
            }
        });
    }

    /**
     * 获取输入框的文本
     *
     * @param edit 输入框
     * @return 输入内容
     */
    private String getText(TextView edit) {
        // Trimming makes whitespace-only input count as empty in every check. The same helper
        // serves EditText fields and plain TextView labels.
        return edit.getText().toString().trim();
    }

    @OnClick(R.id.course_grade_out)
    void handleGradeSelectClick(View view) {
        // If the list is not loaded yet (the fetch failed or is still pending), the tap only
        // starts another fetch. The user has to tap again after it completes.
        if (mGradeList == null) {
            getInitData();
        } else {
            ItemActivity.start(this, ItemActivity.REQUEST_GRADE, mGradeList);
        }
    }

    @OnClick(R.id.course_subject_out)
    void handleSubjectSelectClick(View view) {
        String grade = getText(courseGradeContent);
        // A subject can only be picked once the grade label is filled.
        if (TextUtils.isEmpty(grade) || TIPS_SELECTED.equals(grade)) {
            Toast.makeText(this, "请选择年级", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mLessonList == null) {
            getInitData();
        } else {
            ItemActivity.start(this, ItemActivity.REQUEST_SUBJECT, mLessonList);
        }
    }

    @OnClick(R.id.course_class_time_out)
    void handleTimeSelectClick(View view) {
        // Both time pickers require a grade and a subject to be chosen first.
        String grade = getText(courseGradeContent);
        if (TextUtils.isEmpty(grade) || TIPS_SELECTED.equals(grade)) {
            Toast.makeText(this, "请选择年级", Toast.LENGTH_SHORT).show();
            return;
        }

        String subject = getText(courseSubjectContent);
        if (TextUtils.isEmpty(subject) || TIPS_SELECTED.equals(subject)) {
            Toast.makeText(this, "请选择学科", Toast.LENGTH_SHORT).show();
            return;
        }

        // true builds the weekend range starting at 09:00 and writes into courseClassTimeContent
        // and mClassTime.
        showTimeDialog("星期一", true, courseClassTimeContent, mClassTime);
    }

    @OnClick(R.id.course_class_work_out)
    void handleWorkselectClick(View view) {
        String grade = getText(courseGradeContent);
        if (TextUtils.isEmpty(grade) || TIPS_SELECTED.equals(grade)) {
            Toast.makeText(this, "请选择年级", Toast.LENGTH_SHORT).show();
            return;
        }

        String subject = getText(courseSubjectContent);
        if (TextUtils.isEmpty(subject) || TIPS_SELECTED.equals(subject)) {
            Toast.makeText(this, "请选择学科", Toast.LENGTH_SHORT).show();
            return;
        }
        // false builds the workday range starting at 16:00 and writes into courseWorkTimeContent
        // and mWorkTime.
        showTimeDialog("星期一", false, courseWorkTimeContent, mWorkTime);
    }

    @OnClick(R.id.upload_header_image)
    void handleHeaderImageUpload(View view) {
        getImageFromMobile(HEADER_IMAGE_REQUEST);
    }

    @OnClick(R.id.upload_student_card_image)
    void handleStudentCardImageUpload(View view) {
        getImageFromMobile(STUDENT_NUM_REQUEST);
    }

    @OnClick(R.id.upload_id_card_image)
    void handleIDCardImageUpload(View view) {
        getImageFromMobile(ID_CARD_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branch order matters: the grade and subject branches come before the bare RESULT_OK
        // branch, which handles every remaining OK result as an image pick.
        if (requestCode == REQUEST_CODE_COURSE_TIME && resultCode == RESULT_CODE_COURSE_TIME) {
            ActivityConstant.CourseSelectConfig config = data.getParcelableExtra("courseSelectConfig");
            int count = config.getConfigCount();
            // A config with count 0 is ignored and the previous text stays. A nonzero one
            // overwrites the weekend content label with a three-line summary and marks mClassTime
            // as chosen.
            if (count != 0) {
                mConfig = config;

                mDaysConfig = mConfig.getConfigDays();
                mWeekConfig = mConfig.getConfigWeek();
                mWorkConfig = mConfig.getConfigWork();

                String str = String.format("星期:\t%s\n" + "休息日: %s;\n" + "工作日: %s", mDaysConfig, mWeekConfig, mWorkConfig);
                courseClassTimeContent.setText(str);
                mClassTime.setText("已选择");
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == ItemActivity.REQUEST_GRADE) {
            // Code 2334 is opened from the grade row with the grade list, and its result fills
            // courseGradeContent.
            ArrayList<String> result = data.getStringArrayListExtra("result");
            if (result != null) {
                // ArrayList.toString gives "[a, b]", and cutting the first and last characters
                // leaves "a, b". An empty list yields "", which submit then rejects.
                String str = result.toString();
                String grades = str.substring(1, str.length() - 1);
                courseGradeContent.setText(grades);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == ItemActivity.REQUEST_SUBJECT) {
            // Code 2333 is opened from the subject row with the lesson list, and its result fills
            // courseSubjectContent.
            ArrayList<String> result = data.getStringArrayListExtra("result");
            if (result != null) {
                // The same bracket trim as for grades, giving a comma-separated subject label.
                String str = result.toString();
                String lessons = str.substring(1, str.length() - 1);
                courseSubjectContent.setText(lessons);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Only the first selection is used, which matches maxSelectNum(1), and the upload
            // takes its compressed path. requestCode is passed on so the upload result reaches the
            // right field.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectList.get(0);
            String compressPath = media.getCompressPath();
            File file = new File(compressPath);
            uploadImageFile(file, requestCode);
        }
    }

    /**
     * 获取年级和学科数据
     */
    private void getInitData() {
        HttpUtils.getLessonInfo(new Callback<LessonInfoResponse>() {
            @Override
            public void onFailure(String info) {
                Toast.makeText(TeacherConfigActivity.this, info, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(LessonInfoResponse result) {
                // A null response or null data leaves both lists unchanged, so lists that are
                // still null keep triggering a refetch on tap.
                if (result != null) {
                    LessonInfoResponse.LessonInfoEntity data = result.getData();
                    if (data != null) {
                        mGradeList = filterList(data.getGradeList());
                        mLessonList = filterList(data.getLessonList());
                    }
                }
            }
        });

    }

    /**
     * 上传图片
     *
     * @param file        上传的文件
     * @param requestCode 回传的请求值
     */
    private void uploadImageFile(File file, final int requestCode) {
        // Each upload has its own local HUD, so overlapping uploads each dismiss only their own
        // spinner.
        final KProgressHUD kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在上传...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        HttpUtils.uploadFile("图片", file, new CallbackImpl<UploadFileResponse>() {
            @Override
            public void onSuccess(UploadFileResponse result) {
                super.onSuccess(result);
                // The HUD is dismissed before the checks so it also closes on error codes. Only a
                // success code with a non-empty URL stores the URL; any other outcome keeps the
                // previous URL and label.
                kProgressHUD.dismiss();
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    String url = result.getData().getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        ToastUtil.showSingleToast("上传成功.");
                        switch (requestCode) {
                            case ID_CARD_REQUEST:
                                idCardUrl = url;
                                isIdCardGet.setText("已上传");
                                break;
                            case HEADER_IMAGE_REQUEST:
                                headerUrl = url;
                                isHeaderImageGet.setText("已上传");
                                break;
                            case STUDENT_NUM_REQUEST:
                                studentCardUrl = url;
                                isStudentCardGet.setText("已上传");
                                break;
                            default:

                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(String info) {
                super.onFailure(info);
                kProgressHUD.dismiss();
            }
        });
    }

    /**
     * 从手机获取图片
     *
     * @param requestCode 请求的code
     */
    private void getImageFromMobile(int requestCode) {
        // Opens the gallery with a camera option for exactly one image, with cropping disabled.
        // onActivityResult uploads getCompressPath, so compress(true) below has to stay enabled.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .compressGrade(3)// luban压缩档次
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressMaxKB(5120)// 压缩最大值kb
                .compressMode(1)// 压缩模式
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * 显示时间选择的框
     */
    private void showTimeDialog(String day, boolean isWeek, final TextView contentView, final TextView stateView) {
        //临时变量
        ArrayList<String> startList = new ArrayList<>();
        // Start times run in 15-minute steps from 09:00 (weekend) or 16:00 (workday) up to 20:45,
        // and 21:00 is then appended. That gives 49 entries for weekends and 21 for workdays.
        ArrayList<ArrayList<String>> endList = new ArrayList<>();
        int hour = isWeek ? 9 : 16;
        int minute = 0;
        //从起始时间到21:00，每15分钟一档
        while (hour < 21) {
            String time = String.format(Locale.getDefault(), "%02d:%02d:00", hour, minute);
            startList.add(time);
            minute = minute + 15;
            if (minute == 60) {
                hour++;
                minute = 0;
            }
        }
        //添加最后一个
        startList.add("21:00:00");
        int size = startList.size();

        // For start index i, the end choices begin three slots later, so every range is at least
        // 45 minutes. For example, a start of 16:00 offers ends from 16:45 to 21:00.
        for (int i = 0; i < size - 1; i++) {
            ArrayList<String> endChoices = new ArrayList<>();
            for (int j = i + 3; j < size; j++) {
                endChoices.add(startList.get(j));
            }
            endList.add(endChoices);
        }

        // Removing the highest index first keeps the lower indices valid. Dropping 21:00, 20:45
        // and 20:30 leaves 20:15 as the latest start, whose only end is 21:00. endList keeps two
        // trailing empty lists that no remaining start index reaches.
        startList.remove(size - 1);
        startList.remove(size - 2);
        startList.remove(size - 3);

        Bundle bundle = new Bundle();
        bundle.putString("LABEL_FIRST", "开始时间");
        bundle.putString("LABEL_SECOND", "结束时间");
        bundle.putInt("TEXT_SIZE", 16);
        PhoneOptionsPickerDialog timeDialog = PhoneOptionsPickerDialog.newInstance(bundle, startList, endList);

        timeDialog.setOnoptionsSelectListener((option1, option2, option3) -> {
            String startSelected = startList.get(option1);
            String endSelected = endList.get(option1).get(option2);
            String format = String.format("%s至%s", startSelected, endSelected);
            // Both times are parsed with the same pattern onto the same day, so their difference
            // is the range length. For example, 16:00:00 to 17:30:00 is 5,400,000 ms, and dividing
            // by 900,000 gives 6 slots. A parse failure sets both times to 0, so the count becomes
            // 0.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            long startMillis = 0;
            long endMillis = 0;
            try {
                startMillis = sdf.parse(startSelected).getTime();
                endMillis = sdf.parse(endSelected).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                startMillis = 0;
                endMillis = 0;
            }

            // The text and count go into the fields for the range being edited. The text is then
            // shown in the content label and the state label is marked as chosen.
            if (isWeek) {
                mSelectWeekTime = format;
                mSelectWeekTimeCount = (int) ((endMillis - startMillis) / (15 * 60 * 1000));
            } else {
                mSelectWorkTime = format;
                mSelectWorkTimeCount = (int) ((endMillis - startMillis) / (15 * 60 * 1000));
            }
            contentView.setText(format);
            stateView.setText("已选择");
        });
        timeDialog.show(getFragmentManager(), "TimeDialog");
    }

    @OnClick(R.id.iv_back)
    void onBackClick(View view) {
        finish();
    }


    /**
     * 从已经获取的数据中筛选出可用的数据列
     *
     * @param data 已有数据源
     * @return 筛选出的数据
     */
    private ArrayList<GradeModel> filterList(ArrayList<GradeModel> data) {

        // Null or empty input is returned as the same reference. Otherwise a new list keeps only
        // models with status 1, so statuses 1, 0, 1 keep two entries.
        ArrayList<GradeModel> newData = data;
        if (data != null && !data.isEmpty()) {
            newData = new ArrayList<>();
            for (GradeModel model : data) {
                if (model.getStatus() == 1) {
                    newData.add(model);
                }
            }
        }
        return newData;
    }
}
