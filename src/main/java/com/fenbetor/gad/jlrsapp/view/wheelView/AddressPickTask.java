package com.fenbetor.gad.jlrsapp.view.wheelView;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * 分级选择（省、市、区县）：从 assets 中的 JSON 文件读取 mode 对应的分级数据
 * （{"mode": [{"areaId", "areaName", "cities": [{"areaId", "areaName", "counties": [...]}]}]}），
 * 依次弹出各级列表，选完回调。execute 的参数为默认选中的省、市、区县名称
 */
public class AddressPickTask extends AsyncTask<String, Void, List<Province>> {
    private final Activity activity;
    private final String fileName;
    private final String mode;
    private boolean hideCounty;
    private Callback callback;
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";

    public AddressPickTask(Activity activity, String fileName, String mode) {
        this.activity = activity;
        this.fileName = fileName;
        this.mode = mode;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected List<Province> doInBackground(String... params) {
        if (params != null) {
            if (params.length > 0) {
                selectedProvince = params[0];
            }
            if (params.length > 1) {
                selectedCity = params[1];
            }
            if (params.length > 2) {
                selectedCounty = params[2];
            }
        }
        try (Reader reader = new InputStreamReader(activity.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            if (!root.has(mode)) {
                return new ArrayList<>();
            }
            return new ArrayList<>(Arrays.asList(new Gson().fromJson(root.get(mode), Province[].class)));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @Override
    protected void onPostExecute(final List<Province> provinces) {
        if (activity.isFinishing()) {
            return;
        }
        if (provinces.isEmpty()) {
            if (callback != null) {
                callback.onAddressInitFailed();
            }
            return;
        }
        choose(provinces, selectedProvince, new OnChosen<Province>() {
            @Override
            public void onChosen(final Province province) {
                choose(province.getCities(), selectedCity, new OnChosen<City>() {
                    @Override
                    public void onChosen(final City city) {
                        if (hideCounty || city.getCounties().isEmpty()) {
                            picked(province, city, null);
                            return;
                        }
                        choose(city.getCounties(), selectedCounty, new OnChosen<County>() {
                            @Override
                            public void onChosen(County county) {
                                picked(province, city, county);
                            }
                        });
                    }
                });
            }
        });
    }

    private void picked(Province province, City city, County county) {
        if (callback != null) {
            callback.onAddressPicked(province, city, county);
        }
    }

    /** 弹出一级的列表，默认选中名称相同的一项 */
    private <T extends cn.qqtheme.framework.entity.Area> void choose(final List<T> items, String selected, final OnChosen<T> onChosen) {
        String[] names = new String[items.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getAreaName();
            if (names[i].equals(selected)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onChosen.onChosen(items.get(which));
                    }
                })
                .show();
    }

    private interface OnChosen<T> {
        void onChosen(T item);
    }

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
