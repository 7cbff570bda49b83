/*
 * Loads the province and city list from the citylist array of the city.json asset on first use and
 * turns province and city ids into a display string. getInstance hands out one shared instance.
 * getProvinces parses the asset on its first call and caches the list, and getAddress scans that
 * cached list. Both accessors are synchronized, so concurrent first calls still read the asset
 * only once.
 */
package com.lorvitix.utils;

import com.base.BaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorvitix.entity.CityInfo;
import com.lorvitix.entity.ProvinceInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市数据（assets/city.json 的 citylist，与收货地址页同一格式），首次使用时读取
 */
public class AreaDataManager {
    private static AreaDataManager instance;
    private List<ProvinceInfo> provinces;

    public static synchronized AreaDataManager getInstance() {
        if (instance == null) {
            instance = new AreaDataManager();
        }
        return instance;
    }

    public synchronized List<ProvinceInfo> getProvinces() {
        // The list is assigned before reading, so a failed or empty read leaves an empty list
        // cached and the asset is not read again.
        if (provinces == null) {
            provinces = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    BaseApp.context.getAssets().open("city.json"), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops the line breaks, which is harmless because newlines between
                    // JSON tokens carry no meaning.
                    sb.append(line);
                }
                // Only the citylist member is mapped to ProvinceInfo objects; if it is missing,
                // Gson returns null for the null element, and the check below skips it.
                List<ProvinceInfo> list = new Gson().fromJson(JsonParser.parseString(sb.toString()).getAsJsonObject().get("citylist"), new TypeToken<List<ProvinceInfo>>() {
                }.getType());
                if (list != null) {
                    provinces.addAll(list);
                }
            } catch (Exception e) {
                // A read or parse failure is only logged, so callers get the empty list instead of
                // an exception.
                e.printStackTrace();
            }
        }
        return provinces;
    }

    /**
     * 省市id转成"省 市"，找不到的部分为空
     */
    public String getAddress(String provinceId, String cityId) {
        String provinceName = "";
        String cityName = "";
        // Every province and city is checked, so with duplicate ids the last match wins; an
        // unknown city id gives the province name plus a trailing space, and unknown ids for both
        // give " ".
        for (ProvinceInfo province : getProvinces()) {
            if (province.getPid() != null && province.getPid().equals(provinceId)) {
                provinceName = province.getName();
                if (province.getC() != null) {
                    for (CityInfo city : province.getC()) {
                        if (city.getNid() != null && city.getNid().equals(cityId)) {
                            cityName = city.getN();
                        }
                    }
                }
            }
        }
        return provinceName + " " + cityName;
    }
}
