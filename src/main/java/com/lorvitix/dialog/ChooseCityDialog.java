/*
 * Shows a bottom sheet with two linked wheels, one listing provinces and one listing the cities of
 * the chosen province, and reports the chosen province, city and that city's first area to a
 * listener. Data comes from the province list cached in AreaDataManager: showProvinces fills the
 * province wheel and calls showCities, which fills the city wheel and calls updateSelectedArea.
 * Each wheel's change listener repeats the step below it, so the three selected fields move with
 * the wheels as the user scrolls. selectByIds moves both wheels to a known province and city, and
 * show() displays the sheet.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.entity.AreaInfo;
import com.lorvitix.entity.CityInfo;
import com.lorvitix.entity.ProvinceInfo;
import com.lorvitix.utils.AreaDataManager;
import com.lorvitix.utils.ListUtils;
import com.lorvitix.widget.XNumberPicker;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
public class ChooseCityDialog {
  /**
   * Both pickers are injected when the constructor binds the layout, so they are null before that
   * point.
   */
  @BindView(R.id.choose_city_province)
  XNumberPicker mProvincePicker;
  @BindView(R.id.choose_city_city)
  XNumberPicker mCityPicker;

  /* ********************* private ******************** */
  private BottomSheetDialog dialog;
  private OnChooseCityListener listener;
  /**
   * Starts empty and is replaced with the manager's list on every showProvinces call; the province
   * listener reads this field rather than a copy, so it indexes the latest list.
   */
  private List<ProvinceInfo> provinces = new ArrayList<>();
  // 当前用户的选择 , 前台的内部缓存数据
  private ProvinceInfo selectedProvince;
  private CityInfo selectedCity;
  /**
   * Holds only the first area of selectedCity, or null when that city has no areas or no city is
   * selected.
   */
  private AreaInfo selectedArea;

  public ChooseCityDialog(Context context) {
    // 创建对象
    dialog = new BottomSheetDialog(context);
    // 初始化 View
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_city, null);
    // Binding must come before showProvinces below, because that call writes to both pickers.
    ButterKnife.bind(this, view);
    dialog.setContentView(view);
    // 设置可取消
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    // 显示数据 , 初始化;
    // 显示 了默认数据;: 数组中的第一个
    showProvinces(0, 0);
  }

  /**
   * Does nothing when any id is empty; a city is chosen only when its nid equals cityId inside a
   * province whose pid equals provinceId, and areaId is checked only for emptiness, since the area
   * becomes the city's first one. The loops keep scanning after a match, so with duplicated ids
   * the last matching pair is what the wheels end on; with no matching pair the wheels are not
   * moved.
   */
  public void selectByIds(String provinceId, String cityId, String areaId) {
    if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId) || TextUtils.isEmpty(areaId)) {
      return;
    }
    for (int i = 0; i < provinces.size(); i++) {
      ProvinceInfo province = provinces.get(i);
      if (province.getPid().equals(provinceId)) {
        // 省份已经选中
        selectedProvince = province;
        // 城市
        List<CityInfo> cities = selectedProvince.getC();
        for (int j = 0; j < cities.size(); j++) {
          CityInfo city = cities.get(j);
          if (city.getNid().equals(cityId)) {
            selectedCity = city;
            updateSelectedArea();
            // 设置两个选择器的索引数据
            showProvinces(i, j);
          }
        }
      }
    }
  }

  /**
   * 更新当前选中的区域: 城市的第一个区域
   */
  private void updateSelectedArea() {
    List<AreaInfo> areas = selectedCity.getA();
    // With no areas, selectedArea is cleared.
    if (ListUtils.isEmpty(areas)) {
      selectedArea = null;
      return;
    }
    selectedArea = areas.get(0);
  }

  /**
   * 展示数据
   *
   * @param pIndex 省份的索引
   * @param cIndex 城市的索引
   */
  private void showProvinces(int pIndex, int cIndex) {
    // 使用单例中的 缓存过的 数据
    provinces = AreaDataManager.getInstance().getProvinces();
    // An index past the end returns before any wheel or selection is touched; with an empty list
    // even index 0 returns here, so the selections stay null.
    if (pIndex >= provinces.size()) return;
    // 展示省级
    final String[] pids = new String[provinces.size()];
    for (int i = 0; i < provinces.size(); i++) {
      // Concatenating with an empty string gives the text null for a missing name instead of a
      // null array entry.
      pids[i] = provinces.get(i).getP() + "";
    }
    // 设置展示的数组
    mProvincePicker.setDisplayedValues(pids);
    // 设置最小值
    mProvincePicker.setMinValue(0);
    // 设置最大值
    mProvincePicker.setMaxValue(pids.length - 1);
    // 设置默认值
    mProvincePicker.setValue(pIndex);
    // 滚轮选择监听事件
    mProvincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The check keeps a picker value outside the current list from being used as an index.
        if (newVal < provinces.size()) {
          // 省份切换
          selectedProvince = provinces.get(newVal);
          // 显示选择的省份的城市: 默认选择的是第一个城市
          showCities(selectedProvince.getC(), 0);
        }
      }
    });
    // 说明有 省份 , 显示城市
    selectedProvince = provinces.get(pIndex);
    // 展示城市 1. 城市的数据;
    showCities(selectedProvince.getC(), cIndex);
  }

  /**
   * 展示城市信息
   *
   * @param cities 城市列表
   * @param index  选中城市的索引
   */
  private void showCities(final List<CityInfo> cities, int index) {
    // With no cities the wheel is reduced to one blank entry and its listener removed, so a
    // listener still holding the previous province's cities cannot set selectedCity.
    if (ListUtils.isEmpty(cities)) {
      selectedCity = null;
      selectedArea = null;
      mCityPicker.setOnValueChangedListener(null);
      mCityPicker.setDisplayedValues(null);
      mCityPicker.setMinValue(0);
      mCityPicker.setMaxValue(0);
      mCityPicker.setDisplayedValues(new String[]{""});
      mCityPicker.setValue(0);
      return;
    }
    // An out-of-range index returns with the wheel and selectedCity left as they were.
    if (index >= cities.size()) return;
    // 显示
    final String[] ns = new String[cities.size()];
    for (int i = 0; i < cities.size(); i++) {
      // 获得城市的名字
      ns[i] = cities.get(i).getN() + "";
    }
    // 先给最大值和 最小值赋值
    mCityPicker.setDisplayedValues(null);
    mCityPicker.setMinValue(0);
    // 如果区域信息不存在, 返回 0, 就不能设置为 -1 ; 默认 -1 会报错;
    if (ns.length > 1) {
      mCityPicker.setMaxValue(ns.length - 1);
    } else {
      mCityPicker.setMaxValue(0);
    }

    // 设置数组
    mCityPicker.setDisplayedValues(ns);
    // The check above guarantees that index is within 0 to ns.length - 1.
    mCityPicker.setValue(index);
    // 添加监听事件
    mCityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (newVal < cities.size()) {
          selectedCity = cities.get(newVal);
          updateSelectedArea();
        }
      }
    });
    // 显示选中的城市
    selectedCity = cities.get(index);
    updateSelectedArea();
  }

  @OnClick({R.id.choose_city_cancel_btn, R.id.choose_city_ok_btn})
  void onViewClicked(View view) {
    // Either button closes the dialog. Only OK reports, and it may pass nulls if no data was ever
    // shown, or a null city or area when the chosen province or city has none.
    dialog.cancel();
    switch (view.getId()) {
      case R.id.choose_city_ok_btn:
        // 点击 了确认按钮
        if (listener != null) listener.onChange(selectedProvince, selectedCity, selectedArea);
        break;
    }
  }


  /**
   * 提供接口回调函数, 让上层进行逻辑处理
   * <p>
   * 返回所选择的 provinces city了
   */
  public interface OnChooseCityListener {
    void onChange(ProvinceInfo provinceInfo, CityInfo cityInfo, AreaInfo areaInfo);
  }

  /**
   * The listener is optional; without one, OK only closes the sheet.
   */
  public void setOnChooseCityListener(OnChooseCityListener listener) {
    this.listener = listener;
  }

  public void show() {
    dialog.show();
  }
}
