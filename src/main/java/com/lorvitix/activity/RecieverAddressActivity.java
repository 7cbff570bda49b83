/*
 * Edits the user's shipping address: the saved address is fetched from the server, a
 * province/city/area tree is read from the bundled city.json to fill three linked wheels, and the
 * validated form is posted back. Wheel callbacks, setRecieverAddress, updateCities and updateAreas
 * all write the shared current province, city and area names and ids, and saveBtnClick sends those
 * ids through loadData. init starts the server request and the asset parse one after the other,
 * but each finishes on its own. setRecieverAddress reads the arrays that parseCityJson fills.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.entity.RecieverAddresses;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.AdDataLoader;
import app.util.KeyboardUtil;
import app.util.ToastUtil;
import app.util2.DeviceUtil;
import com.lorvitix.utils.ScreenUtils;
import app.util.JsonUtil;
import app.util.LogUtils;
import com.lorvitix.widget.ArrayWheelAdapter;
import com.lorvitix.widget.WheelView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click and focus listener for every form field and as the change listener for all
 * three wheels, so each handler branches on the view id or on the wheel instance.
 */
public class RecieverAddressActivity extends Base2Activity implements View.OnClickListener, View.OnFocusChangeListener, WheelView.OnWheelChangedListener{

    /**
     * The three wheels sit inside mWheelView, which is shown only while the region field is being
     * edited.
     */
    @BindView(R.id.id_province) WheelView mProvince;
    @BindView(R.id.id_city) WheelView mCity;
    @BindView(R.id.id_area) WheelView mArea;
    @BindView(R.id.recieveraddress_wheelview) LinearLayout mWheelView;
    private String[] mProvinceDatas;
    /**
     * The four maps are static, so they outlive this activity instance and each parse adds or
     * replaces entries. City names are keyed by province name and city ids by province id. Area
     * names are keyed by city name and area ids by city id. Index j of a name array matches index
     * j of the id array under the matching key.
     */
    private static Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    private static Map<String, String[]> mCitisIdsMap = new HashMap<String, String[]>();
    private static Map<String, String[]> mAreaDatasMap = new HashMap<String, String[]>();
    private static Map<String, String[]> mAreaIdsMap = new HashMap<String, String[]>();

    private ArrayWheelAdapter<String> mAreaAdapter;
    private ArrayWheelAdapter<String> mCityAdapter;
    private ArrayWheelAdapter<String> mProviceAdapter;

    private String mCurrentProviceName;
    private String mCurrentCityName;
    private String mCurrentProviceId;
    private String mCurrentCityId;
    /**
     * The area name and id start as empty strings, unlike the province and city fields, which stay
     * null until a wheel or a saved address sets them.
     */
    private String mCurrentAreaName = "";
    private String mCurrentAreaId = "";

    /**
     * Stays hidden while the asset file is read and parsed, and is shown once the wheels have
     * adapters.
     */
    private View mAddressView;//地址layout
    private String[] mProvinceIds;
    @BindView(R.id.recieveraddress_consignee) EditText mConsigneeEdit;//收货人
    @BindView(R.id.recieveraddress_mobilenumber) EditText mMobileNumberEdit;//手机号码
    @BindView(R.id.recieveraddress_postcode) EditText mPostCodeEdit;//邮编
    @BindView(R.id.recieveraddress_region) EditText mRegionEdit;//所在区域
    @BindView(R.id.recieveraddress_detailaddress) EditText mDetailAddressEdit;//详细地址
    @BindView(R.id.custom_toolbar_right_btn) Button mSaveBtn;//保存
    @BindView(R.id.recieveraddress_delete) Button mDeleteBtn;//删除

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_button_toolbar_layout;
    }

    /**
     * Sends a user who is not logged in to LoginActivity with 2007 as the request value; otherwise
     * opens this screen.
     */
    public static void start(Context context){
        if (! DeviceUtil.isLogin()) {
            LoginActivity.start(context, 2007);
        }else {
            Intent intent = new Intent(context, RecieverAddressActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_recieveraddress;
    }

    /**
     * Called with the views already bound. The loading dialog shown here is cancelled by either
     * callback of the address request.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        mSaveBtn.setText(R.string.save);
        //获取数据
        mLoadingDialog.show();
        initView();
        AdDataLoader.loadRecieverAddress(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable e, String response) {
                LogUtils.debug(TAG,"loadRecieverData onLoadFail:"+response);
                mLoadingDialog.cancel();
                ToastUtil.showToast(R.string.network_bad);
            }
            @Override
            public void onLoadSuccess(int what, String response) {
                LogUtils.debug(TAG,"loadRecieverData onLoadSuccess:"+response);
                mLoadingDialog.cancel();
                // Error code 0 fills the form, and codes 2, 3, 5 and 6 show the server message and
                // log out. Any other code falls through the switch with no message.
                RecieverAddresses result = JsonUtil.fromJson(RecieverAddresses.class, response);
                if (null != result) {
                    switch (result.getError_code()) {
                        case 0:
                            // A success response with no data shows the null-response toast and
                            // leaves the form empty.
                            if(null == result.getData()) {
                                ToastUtil.showToast(R.string.server_response_null);
                                return;
                            }
                            if(result.getData() != null)
                                setRecieverAddress(result.getData());
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showMessage(result.getError_message());
                            DeviceUtil.logout();
                            break;
                    }
                }else{
                    ToastUtil.showToast(R.string.server_response_null);
                }
            }
        });
        // Starts the asset parse right after the request is issued. The two finish independently,
        // and the wheels are built only when the parse completes.
        initWheelView();
    }

    private void initView(){
        // Each field gets both a click and a focus listener. A first tap is handled by the focus
        // change, and later taps on a focused field are handled by onClick.
        mConsigneeEdit.setOnClickListener(this);
        mConsigneeEdit.setOnFocusChangeListener(this);
        mMobileNumberEdit.setOnClickListener(this);
        mMobileNumberEdit.setOnFocusChangeListener(this);
        mPostCodeEdit.setOnClickListener(this);
        mPostCodeEdit.setOnFocusChangeListener(this);
        mRegionEdit.setOnClickListener(this);
        mRegionEdit.setOnFocusChangeListener(this);
        mDetailAddressEdit.setOnClickListener(this);
        mDetailAddressEdit.setOnFocusChangeListener(this);
        mDeleteBtn.setOnClickListener(this);
        mAddressView = findViewById(R.id.mine_recieveraddress_address);
    }

    /**
     * 解析json
     */
    private void parseCityJson(String json) {
        try {

            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonRoot = new JSONObject(json);
                JSONArray proviceAry = jsonRoot.getJSONArray("citylist");
                // Both arrays are sized to the province count, so index i in each matches item i
                // of the province wheel.
                mProvinceDatas = new String[proviceAry.length()];
                mProvinceIds = new String[proviceAry.length()];
                for (int i = 0; i < proviceAry.length(); i++) {
                    JSONObject proviceItem = proviceAry.getJSONObject(i);
                    // 省名字和ID
                    String province = proviceItem.getString("p");
                    mProvinceDatas[i] = province;
                    String province_id = proviceItem.getString("pid");
                    LogUtils.debug(TAG, "province:" + province + ",provinceId:" + province_id);
                    mProvinceIds[i] = province_id;
                    JSONArray jsonCitis = null;
                    // getJSONArray throws when "c" is missing or is not an array. The province
                    // keeps its name and id but gets no city entry, and updateCities then shows
                    // one empty city.
                    try {
                        jsonCitis = proviceItem.getJSONArray("c");
                    } catch (Exception e) {
                        continue;
                    }

                    String[] cityNames = new String[jsonCitis.length()];
                    String[] cityIds = new String[jsonCitis.length()];
                    for (int j = 0; j < jsonCitis.length(); j++) {
                        // 城市名字、ID
                        JSONObject countyItem = jsonCitis.getJSONObject(j);
                        String city = countyItem.getString("n");
                        cityNames[j] = city;
                        String city_id = countyItem.getString("nid");
                        cityIds[j] = city_id;
                        JSONArray jsonAreas = null;
                        try {
                            // 没有区域数据时忽略
                            jsonAreas = countyItem.getJSONArray("a");
                        } catch (Exception e) {
                            Log.e(TAG, e.toString());
                            continue;
                        }

                        String[] areaNames = new String[jsonAreas.length()];
                        String[] areaIds = new String[jsonAreas.length()];
                        for (int k = 0; k < jsonAreas.length(); k++) {
                            // 区域 名字、ID
                            String area = jsonAreas.getJSONObject(k).getString("s");
                            areaNames[k] = area;
                            String area_id = jsonAreas.getJSONObject(k).getString("sid");
                            areaIds[k] = area_id;
                        }
                        // 把区域姓名、id保存至map对应键值
                        mAreaDatasMap.put(city, areaNames);
                        mAreaIdsMap.put(city_id, areaIds);
                    }
                    // 把城市及城市ID保存至map对应键值
                    mCitisDatasMap.put(province, cityNames);
                    mCitisIdsMap.put(province_id, cityIds);
                }
            } // end if 判空
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取json文件
     */
    private String getJsonFromAssets() {
        String jsonString = "";
        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(getAssets().open("city.json"), "UTF-8"));
            String line;
            // readLine strips line terminators, so the lines are joined with no separators, which
            // the JSON parser accepts.
            while ((line = bf.readLine()) != null) {
                stringBuffer.append(line);
            }
            // The result is assigned only after the whole file has been read. Any IOException
            // therefore returns "", and parseCityJson skips an empty string.
            jsonString = stringBuffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed in finally so the asset stream is released on both the normal
            // and the exception path.
            try {
                if (bf != null) {
                    bf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return jsonString;
    }

    /**
     * 保存地址信息
     */
    @OnClick(R.id.custom_toolbar_right_btn)
    void saveBtnClick() {
        mWheelView.setVisibility(View.GONE);
        //隐藏键盘
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(mSaveBtn.getApplicationWindowToken(), 0);

        if (mConsigneeEdit.getText().toString().trim().equals("")) {
            ToastUtil.showMessage("请填写收货人");
            return;
        } else if (mMobileNumberEdit.length() != 11) {
            ToastUtil.showMessage("请输入11位手机号码");
            return;
        } else if (mRegionEdit.getText().toString().trim().equals("")) {
            ToastUtil.showMessage("请选择所在地区");
            return;
        } else if (mDetailAddressEdit.getText().toString().trim().equals("")) {
            ToastUtil.showMessage("请填写详细地址");
            return;
        }

        // This dialog is cancelled by whichever loadData callback runs.
        mLoadingDialog.show();
        loadData();
    }

    /**
     * 初始化WheelView
     */
    private void initWheelView() {
        //启动线程读取json文件，并进行解析
        new AsyncTask() {
            @Override
            protected void onPreExecute() {
                mAddressView.setVisibility(View.GONE);
            }

            @Override
            protected Object doInBackground(Object[] params) {
                String json = getJsonFromAssets();
                return json;
            }

            @Override
            protected void onPostExecute(Object o) {
                String json = (String) o;
                parseCityJson(json);

                mProviceAdapter = new ArrayWheelAdapter<String>(self,
                        mProvinceDatas);
                mProviceAdapter.setTextColor(getResources().getColor(R.color.roller_font_color));
                mProviceAdapter.setTextSize(19);
                mProvince.setViewAdapter(mProviceAdapter);
                // Change listeners are attached only after the province adapter exists, so wheel
                // callbacks never run before the data arrays are filled.
                mProvince.addChangingListener(RecieverAddressActivity.this);
                mCity.addChangingListener(RecieverAddressActivity.this);
                mArea.addChangingListener(RecieverAddressActivity.this);
                mProvince.setVisibleItems(7);
                mCity.setVisibleItems(7);
                mArea.setVisibleItems(7);
                // Selects province item 0, resets the city wheel to item 0 and the area wheel to
                // item 0, which sets all current names and ids before the view is shown.
                updateCities();
                updateAreas();
                // The view shown here is the one hidden in onPreExecute.
                mAddressView.setVisibility(View.VISIBLE);

            }
        }.execute(new String[0]);
    }

    /**
     * Sends the selected province, city and area ids, not the names shown in the region field,
     * along with the text of the form fields.
     */
    private void loadData() {
        AdDataLoader.saveRecieverAddress(mConsigneeEdit.getText().toString(), mMobileNumberEdit.getText().toString(), mCurrentProviceId, mCurrentCityId, mCurrentAreaId, mDetailAddressEdit.getText().toString(), mPostCodeEdit.getText().toString(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable e, String response) {
                LogUtils.debug(TAG,"loadData onLoadFail:"+response);
                mLoadingDialog.cancel();
                ToastUtil.showToast(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int what, String response) {
                LogUtils.debug(TAG,"loadData onLoadSuccess:"+response);
                mLoadingDialog.cancel();
                ResponseStatus result = JsonUtil.fromJson(ResponseStatus.class, response);
                if (null != result) {
                    switch (result.getError_code()) {
                        case 0:
                            ToastUtil.showMessage("已保存成功");
                            // A successful save closes the screen. Every other code shows the
                            // server's message, and codes 2, 3, 5 and 6 also log out.
                            finish();
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showMessage(result.getError_message());
                            DeviceUtil.logout();
                            break;
                        default:
                            ToastUtil.showMessage(result.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.showToast(R.string.server_response_null);
                }
            }
        });
    }

    /**
     * Changes cascade downward. A province change runs updateCities, which resets the city wheel
     * and then the areas. A city change runs updateAreas. An area change only reads the new index.
     * For example, turning the province wheel to item 2 sets the province to index 2, city index 0
     * and area index 0, and then the region text is rebuilt.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mProvince) {
            updateCities();
        } else if (wheel == mCity) {
            updateAreas();
        } else if (wheel == mArea) {
            //区域发生变化时
            mCurrentAreaName = mAreaDatasMap.get(mCurrentCityName)[newValue];
            mCurrentAreaId = mAreaIdsMap.get(mCurrentCityId)[newValue];
        }
        // Runs after every wheel change, so the region field always shows the province, city and
        // area names run together.
        mRegionEdit.setText(mCurrentProviceName+mCurrentCityName+mCurrentAreaName);
    }

    /**
     * 设置当前的地址信息
     */
    private void setRecieverAddress(RecieverAddresses.RecieverAddress recieverAddress) {
        try {
            if (TextUtils.isEmpty(recieverAddress.getShipping_name())) {
                mConsigneeEdit.setText("");
            } else {
                mConsigneeEdit.setText(recieverAddress.getShipping_name());
            }

            if (TextUtils.isEmpty(recieverAddress.getShipping_phone())) {
                mMobileNumberEdit.setText("");
            } else {
                mMobileNumberEdit.setText(recieverAddress.getShipping_phone());
            }

            if (TextUtils.isEmpty(recieverAddress.getPost_code())) {
                mPostCodeEdit.setText("");
            } else {
                mPostCodeEdit.setText(recieverAddress.getPost_code());
            }
            if (TextUtils.isEmpty(recieverAddress.getShipping_address())) {
                mDetailAddressEdit.setText("");
            } else {
                mDetailAddressEdit.setText(recieverAddress.getShipping_address());
            }

            // The saved ids are stored before the search, so a save still sends them even when no
            // matching entry is found.
            mCurrentProviceId = recieverAddress.getProvince();
            mCurrentCityId = recieverAddress.getCity();
            mCurrentAreaId = recieverAddress.getArea();
            // Each level searches only inside the level above it: the province by id, then cities
            // of that province, then areas of that city. Each break stops at the first match.
            for ( int i=0;i< mProvinceIds.length;i++) {

                if ( recieverAddress.getProvince() != null && mProvinceIds[i].equals(recieverAddress.getProvince())) {
                    mProvince.setCurrentItem(i);
                    mCurrentProviceId = mProvinceIds[i];
                    mCurrentProviceName = mProvinceDatas[i];
                    //更新城市
                    String[] cities = mCitisIdsMap.get(mCurrentProviceId);
                    // A province without a city list yields one empty id that never equals a
                    // non-empty city id, so the city and area wheels are left as they were.
                    if (cities == null) {
                        cities = new String[]{""};
                    }
                    for (int j =0;j<cities.length;j++) {
                        if (recieverAddress.getCity() != null && cities[j].equals(recieverAddress.getCity())) {
                            mCity.setCurrentItem(j);
                            // City ids and names share index j under the province id and name
                            // keys, so both point to the same city.
                            mCurrentCityId = mCitisIdsMap.get(mCurrentProviceId)[j];
                            mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[j];
                            //更新区域
                            String[] areas = mAreaIdsMap.get(mCurrentCityId);
                            if (areas == null) {
                                areas = new String[]{""};
                            }
                            for (int k =0;k< areas.length;k++) {
                                if (recieverAddress.getArea() != null && areas[k].equals(recieverAddress.getArea())) {
                                    mArea.setCurrentItem(k);
                                    mCurrentAreaId = mAreaIdsMap.get(mCurrentCityId)[k];
                                    mCurrentAreaName = mAreaDatasMap.get(mCurrentCityName)[k];
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
            // Uses whatever names the search found. The area name stays at its earlier value when
            // no area matched.
            mRegionEdit.setText(mCurrentProviceName+mCurrentCityName+mCurrentAreaName);
        } catch (Exception e) {
            // 地址数据不完整时忽略
        }

    }
    /**
     * 根据当前市，更新区域WheelView信息
     */
    private void updateAreas() {
        int pCurrent = mCity.getCurrentItem();
        String[] cityNames = mCitisDatasMap.get(mCurrentProviceName);
        String[] cityIds = mCitisIdsMap.get(mCurrentProviceId);
        mCurrentCityName = cityNames == null ? "" : cityNames[pCurrent];
        mCurrentCityId = cityIds == null ? "" : cityIds[pCurrent];
        // Areas are looked up by city name, matching how parseCityJson keyed mAreaDatasMap.
        String[] areas = mAreaDatasMap.get(mCurrentCityName);
        if (areas == null) {
            areas = new String[]{""};
        }
        mAreaAdapter = new ArrayWheelAdapter<String>(this, areas);
        mAreaAdapter.setTextColor(getResources().getColor(R.color.roller_font_color));
        mAreaAdapter.setTextSize(19);
        mArea.setViewAdapter(mAreaAdapter);
        // Resetting to the first area keeps the stored area name and id in line with the visible
        // item.
        mArea.setCurrentItem(0);
        // Because of the fallback, areas holds at least one entry here, so item 0 always exists.
        if (areas.length > 0) {
            mCurrentAreaName = areas[0];
            String[] areaIds = mAreaIdsMap.get(mCurrentCityId);
            mCurrentAreaId = areaIds == null ? "" : areaIds[0];
        }
    }

    /**
     * 根据当前省，更新市WheelView信息
     */
    private void updateCities() {
        int pCurrent = mProvince.getCurrentItem();
        mCurrentProviceName = mProvinceDatas[pCurrent];
        mCurrentProviceId = mProvinceIds[pCurrent];
        String[] cities = mCitisDatasMap.get(mCurrentProviceName);

        if (cities == null) {
            cities = new String[] { "" };
        }
        mCityAdapter = new ArrayWheelAdapter<String>(this, cities);
        mCityAdapter.setTextColor(getResources().getColor(R.color.roller_font_color));
        mCityAdapter.setTextSize(19);
        mCity.setViewAdapter(mCityAdapter);
        // The city wheel is reset to 0 before updateAreas reads its index, so a previous city
        // index never points past the new province's list.
        mCity.setCurrentItem(0);
        updateAreas();
    }

    /**
     * The region field shows the wheel and hides the keyboard. The other text fields hide the
     * wheel and open the keyboard.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recieveraddress_consignee:

                LogUtils.debug(TAG,"consigneeEdit");
                mWheelView.setVisibility(View.GONE);
                ScreenUtils.showSoftInput(this, (EditText) v);
                break;
            case R.id.recieveraddress_mobilenumber:

                LogUtils.debug(TAG,"mobileNumberEdit");
                mWheelView.setVisibility(View.GONE);
                ScreenUtils.showSoftInput(this, (EditText) v);
                break;
            case R.id.recieveraddress_postcode:

                LogUtils.debug(TAG,"postCodeEdit");
                mWheelView.setVisibility(View.GONE);
                ScreenUtils.showSoftInput(this, (EditText) v);
                break;
            case R.id.recieveraddress_region:

                LogUtils.debug(TAG,"regionEdit");
                mWheelView.setVisibility(View.VISIBLE);
                KeyboardUtil.hideSoftInput(this, (EditText) v);
                break;
            case R.id.recieveraddress_detailaddress:

                LogUtils.debug(TAG,"detailAddressEdit");
                mWheelView.setVisibility(View.GONE);
                ScreenUtils.showSoftInput(this, (EditText) v);
                break;
            // Clears four text fields but not the postcode or the selected province, city and area
            // ids, which loadData would still send.
            case R.id.recieveraddress_delete:

                mConsigneeEdit.setText("");
                mMobileNumberEdit.setText("");
                mRegionEdit.setText("");
                mDetailAddressEdit.setText("");
                break;
        }
    }

    /**
     * Acts only when a field gains focus. The consignee, mobile and postcode fields only hide the
     * wheel, and their keyboard is opened by onClick. The region field rewrites its text from the
     * current selection before the wheel is shown.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.recieveraddress_consignee:
                if (hasFocus) {
                    LogUtils.debug(TAG, "consigneeEdit");
                    mWheelView.setVisibility(View.GONE);
                }
                break;
            case R.id.recieveraddress_mobilenumber:
                if (hasFocus) {
                    LogUtils.debug(TAG, "mobileNumberEdit");
                    mWheelView.setVisibility(View.GONE);
                }
                break;
            case R.id.recieveraddress_postcode:
                if (hasFocus) {
                    LogUtils.debug(TAG, "postCodeEdit");
                    mWheelView.setVisibility(View.GONE);
                }
                break;
            case R.id.recieveraddress_region:
                if (hasFocus) {
                    LogUtils.debug(TAG, "regionEdit");
                    mRegionEdit.setText(mCurrentProviceName + mCurrentCityName + mCurrentAreaName);
                    mWheelView.setVisibility(View.VISIBLE);
                    KeyboardUtil.hideSoftInput(this, (EditText) v);
                }
                break;
            case R.id.recieveraddress_detailaddress:
                if (hasFocus) {
                    LogUtils.debug(TAG, "detailAddressEdit");
                    mWheelView.setVisibility(View.GONE);
                    ScreenUtils.showSoftInput(this, (EditText) v);
                }
                break;

        }
    }
}
