/*
 * Lists second-level lesson sessions, each with a shared icon, the coach, start and end times and
 * a status flag image. The enter-room button is hidden when the adapter was built with flag 2.
 * Otherwise each click is checked against the user type and the session status before an optional
 * callback receives the session.
 */
package com.elletra.sxll.view.widget;

import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elletra.sxll.R;
import com.elletra.sxll.domain.response.SecondLevelLessonResponse;
import com.elletra.sxll.glide.GlideApp;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.util.ToastUtil;

public class SecondLessonAdapter extends BaseQuickAdapter<SecondLevelLessonResponse.SecondLevelLessonEntity, BaseViewHolder> {

    /**
     * One icon address is shared by every row and read at bind time, so rows bound before
     * setImageUrl keep the old image until they are rebound.
     */
    private String imageUrl;
    private OnEnterRoomCallback mCallback;
    private int flag;

    public SecondLessonAdapter(int flag) {
        super(R.layout.item_second_level);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondLevelLessonResponse.SecondLevelLessonEntity item) {
        ImageView icon = helper.getView(R.id.second_icon);
        GlideApp.with(mContext)
                .load(imageUrl)
                .centerCrop()
                .into(icon);
        helper.setText(R.id.second_title, item.getCoach());
        helper.setText(R.id.second_time_start, "开始时间：" + item.getStartTime());
        helper.setText(R.id.second_time_end, "结束时间：" + item.getEndTime());

        // The status is captured at bind time for the click handler below.
        int coachStatus = item.getCoachStatus();
        helper.setImageResource(R.id.second_flag, getFlag(coachStatus));

        final TextView enterRoom = helper.getView(R.id.second_enter_room);
        if (flag == 2) {
            enterRoom.setVisibility(View.GONE);
        } else {
            enterRoom.setVisibility(View.VISIBLE);
        }

        enterRoom.setOnClickListener(v -> {
            // For user type 2, only status 3 passes. For other user types, statuses 1 and 2 show a
            // message and any other value reaches the callback. For example, status 0 enters for
            // user type 1 but is refused for user type 2.
            if (Factory.userType == 2 && coachStatus != 3) {
                ToastUtil.showSingleToast("课程还未开始.");
            } else if (coachStatus == 1 || coachStatus == 2) {
                Toast.makeText(mContext, "要正在进行中的才能进哦", Toast.LENGTH_SHORT).show();
            } else {
                if (mCallback != null) {
                    mCallback.enter(item);
                }
            }
        });
    }


    /**
     * Statuses 1, 2 and 3 each map to their own flag image, and any other value gets the
     * start-none image.
     */
    private @DrawableRes int getFlag(int status) {
        @DrawableRes int flag = R.mipmap.flag_start_none;
        switch (status) {
            case 1:
                flag = R.mipmap.flag_coached;
                break;
            case 2:
                flag = R.mipmap.flag_coach_none;
                break;
            case 3:
                flag = R.mipmap.flag_going;
                break;
            default:
                break;


        }
        return flag;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;

    }

    public void setOnEnterRoomCallback(OnEnterRoomCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Unlike a plain clear, this also requests a redraw, even when the list was null.
     */
    public void clear() {
        if (this.mData != null) {
            this.mData.clear();
        }
        notifyDataSetChanged();
    }

    public interface OnEnterRoomCallback {
        void enter(SecondLevelLessonResponse.SecondLevelLessonEntity entity);
    }
}
