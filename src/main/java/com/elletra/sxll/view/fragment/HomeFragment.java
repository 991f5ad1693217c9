/*
 * Builds the home screen: a news list topped by an image banner and a fixed header layout, with
 * share and QR-code buttons. initWidget creates the adapter, adds the banner and then the header
 * as header views, and wires the click handlers. initData then requests the banner and the news.
 * The fetched lists are kept in data and news, and both click handlers look positions up in them,
 * so a click reads whatever the last successful request stored. Banner and news clicks each open
 * NewsDetailActivity with the link as the "link" extra.
 */
package com.elletra.sxll.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.elletra.sxll.R;
import com.elletra.sxll.common.Fragment;
import com.elletra.sxll.domain.response.BannerResponse;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.NewsInfoResponse;
import com.elletra.sxll.glide.GlideApp;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.ToastUtil;
import com.elletra.sxll.view.activity.NewsDetailActivity;
import com.elletra.sxll.view.activity.QRActivity;
import com.elletra.sxll.view.widget.HomeAdapter;

import java.util.HashMap;
import java.util.List;

public class HomeFragment extends Fragment {

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.share)
    ImageView mShare;
    /**
     * Found inside the inflated banner layout rather than bound by ButterKnife, since that layout
     * is added to the list as a header.
     */
    ConvenientBanner bannerView;
    private HomeAdapter<NewsInfoResponse.NewsInfoEntity> adapter;
    /**
     * Last successfully fetched news; null until the first news request succeeds.
     */
    private List<NewsInfoResponse.NewsInfoEntity> news;
    /**
     * Last successfully fetched banner entries, read by the banner click handler.
     */
    private List<BannerResponse.BannerEntity> data;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home2;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        View bannerLayout = getBannerView();
        bannerView = bannerLayout.findViewById(R.id.bannerView);
        adapter = new HomeAdapter<NewsInfoResponse.NewsInfoEntity>(R.layout.recycler_item, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEmptyView(R.layout.empty_view2,(ViewGroup) recyclerView.getParent());
        // The banner is added first, so it sits above the header layout.
        adapter.addHeaderView(bannerLayout);
        adapter.addHeaderView(getHeaderView());

        //refresh
        srl.setOnRefreshListener(() -> {
            getHomeNews();
        });
        srl.setColorSchemeResources(R.color.themeMainColor);
        //item点击
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The position the adapter reports indexes news directly. Clicks can only come from
            // items shown after a successful fetch.
            NewsInfoResponse.NewsInfoEntity entity = news.get(position);
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("link",entity.getUrl());
            startActivity(intent);
        });
        //banner点击
        bannerView.setOnItemClickListener(position -> {
            BannerResponse.BannerEntity entity = data.get(position);
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("link",entity.getLink());
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        HttpUtils.getBanner(new CallbackImpl<BannerResponse>() {
            @Override
            public void onSuccess(BannerResponse result) {
                super.onSuccess(result);
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    // Kept in the field so the banner click handler can map a position back to its
                    // entry's link.
                    data = result.getData();
                    bannerView.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                        @Override
                        public LocalImageHolderView createHolder() {
                            return new LocalImageHolderView();
                        }
                    }, data);
                }
            }
        });
        getHomeNews();
        // The spinner is switched on here for the first load, since only a pull sets it otherwise.
        // Both getHomeNews callbacks switch it off.
        srl.setRefreshing(true);
    }
    public void getHomeNews(){
        HttpUtils.getNewsInfo(new CallbackImpl<NewsInfoResponse>() {
            @Override
            public void onFailure(String info) {
                super.onFailure(info);
                srl.setRefreshing(false);
            }

            @Override
            public void onSuccess(NewsInfoResponse result) {
                // A non-success code keeps the old list on screen but still ends the spinner.
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    news = result.getData();
                    adapter.notifyData(news);
                }
                srl.setRefreshing(false);
            }
        });
    }

    @OnClick(R.id.share)
    void onShareClick() {
        showShare();
    }

    @OnClick(R.id.qr_code)
    void onQrCodeClick() {
        QRActivity.start(getActivity());
    }

    private View getHeaderView() {
        return getActivity().getLayoutInflater().inflate(R.layout.lay_home_header, (ViewGroup) recyclerView.getParent(), false);
    }

    /**
     * The title, text and link all point to the same promotion page. Each share outcome (done,
     * error, cancel) is reported to the user with a toast.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("师兄来了--名校老师一对一辅导");
        //标题的超链接
        oks.setTitleUrl("http://share.example/app/promotion/promotion.html");
        oks.setText("师兄来了--名校老师一对一辅导 http://share.example/app/promotion/promotion.html");

        oks.setImageUrl("http://cdn.example/app_icon.jpg");
        oks.setUrl("http://share.example/app/promotion/promotion.html");

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showSingleToast("分享完成");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The error toast shows the throwable's own text, and the stack trace goes to the
                // log.
                ToastUtil.showSingleToast(throwable.toString());
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showSingleToast("取消分享");
            }
        });
        oks.show(getActivity());
    }
    /**
     * Banner page holder. createView makes the one ImageView per holder that UpdateUI later fills,
     * so createView has to run first.
     */
    private class LocalImageHolderView implements Holder<BannerResponse.BannerEntity> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }
        @Override
        public void UpdateUI(Context context, int position, BannerResponse.BannerEntity data) {
            // The placeholder shows until the entry's image arrives, and the image is
            // center-cropped to fill the view.
            GlideApp.with(context).load(data.getImage())
                    .placeholder(R.drawable.picture_default)
                    .centerCrop()
                    .into(imageView);
        }
    }
    private View getBannerView() {
        // Inflated against the list's parent for layout parameters but not attached, since the
        // adapter adds it as a header view.
        return LayoutInflater.from(getContext()).inflate(R.layout.banner_layout, (ViewGroup)recyclerView.getParent(), false);
    }
}
