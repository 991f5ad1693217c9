/*
 * Lets the user drill down a province, city and area list read from a bundled JSON asset, then
 * returns the joined name to the caller and uploads it to the user profile. One adapter shows
 * whichever level is current: tapping an item swaps in that item's children and writes its name
 * into the header, and tapping the header's province row brings the top level back. Confirm builds
 * the result only from the three header texts, so it reflects whatever they show at that moment.
 */
package com.elletra.sxll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.model.ProvinceEntity;
import com.elletra.sxll.domain.request.UserInfoRequset;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.JsonUtil;
import com.elletra.sxll.util.SPManager;
import com.elletra.sxll.view.widget.BackTopLayoutManager;
import com.elletra.sxll.view.widget.ItemDivider;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Starts with no rows; data appears only when a list is swapped in through resetData.
     */
    private SimpleAdapter simpleAdapter = new SimpleAdapter(R.layout.lay_address_cell);
    /**
     * Top-level list parsed in initData; stays null if the asset cannot be read or parsed.
     */
    private ArrayList<ProvinceEntity> province;
    /**
     * Header labels created in getHeaderView; they hold the chosen names and are the only source
     * of the confirmed address.
     */
    private TextView provinceText;
    private TextView cityText;
    private TextView areaText;
    /**
     * Request code passed to startActivityForResult, so this screen's result reaches the caller
     * under this value.
     */
    public static final int REQUEST_CODE = 0x30;

    public static void start(Activity context){
        context.startActivityForResult(new Intent(context, AddressActivity.class),REQUEST_CODE);
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setAdapter(simpleAdapter);
        recyclerView.setLayoutManager(new BackTopLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDivider.Builder().build());
        simpleAdapter.addHeaderView(getHeaderView());
        simpleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IAddress item = (IAddress) adapter.getItem(position);
                // An item with a null or empty sub-list leaves the current list in place, because
                // resetData ignores such input.
                simpleAdapter.resetData(item.getSubList());
                if(item instanceof ProvinceEntity){
                    provinceText.setText(item.getAddressName());
                    // Choosing a new province clears the lower levels so city and area names from
                    // an earlier province are not joined into the address.
                    cityText.setText("");
                    areaText.setText("");
                }else if(item instanceof ProvinceEntity.CityEntity){
                    cityText.setText(item.getAddressName());
                }else if(item instanceof ProvinceEntity.CityEntity.AreaEntity){
                    areaText.setText(item.getAddressName());
                }
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        String json;//Json字符串
        try {
            //从Assets文件加中以"utf-8"编码读取数据转字符串
            InputStream is = getAssets().open("pca-code.json");
            // The whole asset is read into one buffer sized by available() and decoded as UTF-8
            // before parsing.
            int size = is.available();
            byte[] buffer = new byte[size];
            //将buffer读入字节数
            is.read(buffer);
            is.close();
            json = new String(buffer, "utf-8");
            //Json转为实体对象集合
            province = JsonUtil.fromJsonList(json, ProvinceEntity.class);
        } catch (IOException e){
            e.printStackTrace();
        }
    }

    private View getHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.recycler_address_header, (ViewGroup) recyclerView.getParent(), false);
        view.findViewById(R.id.ll_province).setOnClickListener(this);
        provinceText = view.findViewById(R.id.province);
        cityText = view.findViewById(R.id.city);
        areaText = view.findViewById(R.id.area);
        return view;
    }

    /**
     * One level of the address tree: a display name plus the next level down; the adapter treats a
     * null or empty list as no lower level.
     */
    public interface IAddress<T extends IAddress>{
        String getAddressName();
        List<T> getSubList();
    }

    private static class SimpleAdapter<T extends IAddress> extends BaseQuickAdapter<T,BaseViewHolder>{

        SimpleAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            helper.setText(R.id.text_address,item.getAddressName());
        }

        /**
         * Replaces the adapter's backing list and redraws; null or empty input is ignored so the
         * current level stays visible.
         */
        void resetData(List<T> list){
            if(list != null && list.size() > 0){
                mData = list;
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_province:
                // Returns to the top level; the header labels keep their text until another item
                // is picked.
                simpleAdapter.resetData(province);
                break;
        }
    }

    @OnClick(R.id.iv_back)
    void onBackClick(){
        finish();
    }

    @OnClick(R.id.bt_confirm_adress)
    void onConfirmClick(){
        String provinceName = provinceText.getText().toString();
        String cityName = cityText.getText().toString();
        String areaName = areaText.getText().toString();
        // Joins the three names with no separator, e.g. province "A", city "B" and an empty area
        // give "AB".
        String address = provinceName+cityName+areaName;
        Intent intent = new Intent();
        intent.putExtra("address",address);
        // The result is set before finish so the caller receives the address under the "address"
        // extra.
        setResult(RESULT_OK, intent);
        finish();
        // The upload is started after finish; only on success is the address also stored locally
        // and in Factory.address.
        saveAddress(address);
    }

    private void saveAddress(final String address) {
        UserInfoRequset requset = new UserInfoRequset();
        requset.setAddress(address);
        HttpUtils.updateUserInfo(requset, new CallbackImpl<BaseResponseModel>() {
            @Override
            public void onFailure(String info) {
                super.onFailure(info);
            }

            @Override
            public void onSuccess(BaseResponseModel result) {
                SPManager.put("address", address);
                Factory.address = address;
            }
        });
    }

}
