/*
 * Shows a swipeable, zoomable image gallery with a "current / total" page counter. It starts
 * either with a ready list of image paths, which initView turns into PhotoViews at once, or with
 * an id, which initData sends to getQuestionPicture; the paths that come back are appended as more
 * pages. Both routes add to the one views list that MPageAdapter also holds, so new pages appear
 * once the adapter is notified. totalSize is shared by the page listener and the network callback,
 * and it sets the counter's denominator.
 */
package com.elletra.sxll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.request.QuestionPicRequest;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.QuestionPicResponse;
import com.elletra.sxll.glide.GlideApp;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.ToastUtil;
import com.elletra.sxll.view.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity {

    @BindView(R.id.text_view)
    TextView textView;

    /**
     * Created in initView; initData's success callback calls setNewViews on it, so it must exist
     * before that callback runs.
     */
    private MPageAdapter pageAdapter;

    /**
     * Set from the launch list in initView, then overwritten with the fetched count when the
     * picture request succeeds.
     */
    private  int totalSize;
    /**
     * Starts empty and is replaced by the "images" extra when that extra is present, so a launch
     * by id builds no pages in initView.
     */
    List<String> images = new ArrayList<>();
    /**
     * The same list instance is handed to MPageAdapter, so appending here and notifying the
     * adapter adds pages without a new adapter.
     */
    List<View> views = new ArrayList<>();

    @BindView(R.id.view_pager)
    HackyViewPager viewPager;

    private String courseId;

    /**
     * Passing the paths as "images" makes initView build every page immediately.
     */
    public static void start(Fragment fragment, ArrayList<String> images) {
        Intent starter = new Intent(fragment.getActivity(), GalleryActivity.class);
        starter.putStringArrayListExtra("images", images);
        fragment.startActivity(starter);
    }

    /**
     * The id becomes courseId, which initData sends as the detailsId of the picture request.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        ArrayList<String> images = intent.getStringArrayListExtra("images");
        this.courseId = intent.getStringExtra("id");
        if (images != null)
            this.images = images;
        for (String image : this.images) {
            PhotoView photoView = generatePhotoView(image);
            views.add(photoView);
        }
        totalSize = this.images.size();
        pageAdapter = new MPageAdapter(views, this);
        viewPager.setAdapter(pageAdapter);
        // The counter is rewritten only on page changes. Position is zero-based, hence the +1:
        // selecting position 2 with totalSize 5 shows "3 / 5".
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String pageText = String.format("%d / %d", position + 1, totalSize);
                textView.setText(pageText);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        QuestionPicRequest request = new QuestionPicRequest();
        // When started with an image list, courseId is null, but the request is still sent.
        request.setDetailsId(courseId);
        HttpUtils.getQuestionPicture(request, new CallbackImpl<QuestionPicResponse>() {
            @Override
            public void onSuccess(QuestionPicResponse result) {
                super.onSuccess(result);
                // Non-success codes are ignored without a message; a null data list shows a toast
                // and adds no pages.
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    List<String> data = result.getData();
                    if (data == null) {
                        ToastUtil.showSingleToast("当前没有图片");
                        return;
                    }
                    // Each fetched path becomes a PhotoView appended after any pages from the
                    // launch list. setNewViews receives the same list back, so the adapter's count
                    // grows with each append.
                    for (String image : data) {
                        PhotoView photoView = generatePhotoView(image);
                        views.add(photoView);
                        pageAdapter.setNewViews(views);
                    }
                    // The counter restarts at page 1 over the fetched count, so 4 fetched pictures
                    // read "1 / 4".
                    totalSize = data.size();
                    String pageText = String.format("%d / %d", 1, totalSize);
                    textView.setText(pageText);
                }
            }
        });
    }

    /**
     * Builds one full-size zoomable page and starts Glide loading the path into it; the image
     * arrives asynchronously after the view is returned.
     */
    private PhotoView generatePhotoView(String path) {
        PhotoView photoView = new PhotoView(this);
        ViewGroup.LayoutParams layoutParams = new ViewPager.LayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        photoView.setLayoutParams(layoutParams);
        // Lets the ViewPager take a horizontal swipe once a zoomed image is panned to its edge, so
        // paging still works while zoomed.
        photoView.setAllowParentInterceptOnEdge(true);
        photoView.setZoomable(true);
        //是否支持缩小
        photoView.setMinimumScale(0.6f);
        GlideApp.with(this).load(path).into(photoView);
        return photoView;
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_gallery;
    }


    /**
     * Serves pre-built views: pages are never created here, only attached to and detached from the
     * pager's container.
     */
    private static class MPageAdapter extends PagerAdapter {

        private List<View> views;
        private AppCompatActivity activity;

        public MPageAdapter(List<View> views, AppCompatActivity activity) {
            this.views = views;
            this.activity = activity;
        }

        /**
         * Inserts the stored view and returns that same view as the page key, which
         * isViewFromObject then matches by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position), 0);
            return views.get(position);
        }

        /**
         * Detaches the view but keeps it in the list, so swiping back re-adds the same PhotoView
         * with its already loaded image.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views != null ? views.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Swaps the list reference and tells the pager the count changed. With PagerAdapter's
         * default getItemPosition, existing pages keep their places, so this works for pages
         * appended at the end.
         */
        public void setNewViews(List<View> views) {
            this.views = views;
            this.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.back)
    void onBackClick(View v) {
        finish();
    }
}
