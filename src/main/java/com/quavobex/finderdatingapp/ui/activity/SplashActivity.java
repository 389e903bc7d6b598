package com.quavobex.finderdatingapp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quavobex.finderdatingapp.R;
import com.quavobex.finderdatingapp.data.SplashData;
import com.quavobex.finderdatingapp.utils.Api;
import com.google.gson.Gson;
import com.xw.privatelib.data.VpnModel;
import com.xw.privatelib.ui.BaseActivity;
import com.xw.privatelib.ui.WebViewActivity;
import com.xw.privatelib.utils.DeviceUtill;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class SplashActivity extends BaseActivity {
    private SplashData splashData;
    private VpnModel vpnModel;
    private CompositeDisposable disposables = new CompositeDisposable();
    private Gson gson = new Gson();
    private boolean isInSplash = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        String ip = utils.getString("sql_save_ip");
        String vpn = utils.getString("sql_save_vpn");
        String api = utils.getString("sql_save_api");
        if (TextUtils.isEmpty(ip)) {
            Disposable subscribe = Observable.<String>create(emitter -> {
                Document document = Jsoup.connect(System.getProperty("finder.ip.url", "https://api.ipify.org")).timeout(5000).get();
                Elements body = document.select("body");
                if (body.size() > 0) emitter.onNext(body.get(0).text());
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        utils.saveString("sql_save_ip", s);
                        loadData(s);
                        checkVPN(s);
                    }, e -> {
                        e.printStackTrace();
                        vpnModel = new VpnModel(); // no address to check: route as when the VPN check has no answer
                        loadData("");
                    });
            disposables.add(subscribe);
        } else {
            if (!TextUtils.isEmpty(vpn)) {
                vpnModel = gson.fromJson(vpn, VpnModel.class);
                checkData();
            } else checkVPN(ip);

            if (!TextUtils.isEmpty(api)) {
                splashData = gson.fromJson(api, SplashData.class);
                checkData();
            } else loadData(ip);
        }
    }

    private void checkVPN(String ip) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("X-Key", "YOUR_IPHUNTER_API_KEY");
        Disposable subscribe = Api.getService().checkVPN(System.getProperty("finder.vpn.url", "https://www.iphunter.info:8082/v1/ip/") + ip, hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vpnModel -> {
                    this.vpnModel = vpnModel;
                    utils.saveString("sql_save_vpn", gson.toJson(vpnModel));
                    checkData();
                }, e -> {
                    e.printStackTrace();
                    this.vpnModel = new VpnModel(); // not cached, so the next launch asks again
                    checkData();
                });
        disposables.add(subscribe);
    }

    private void loadData(String ip) {
        Disposable subscribe = Api.getService().getConfig("adult101", ip, DeviceUtill.getDeviceBrand(), DeviceUtill.getSystemModel())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(splashData -> {
                    this.splashData = splashData;
                    utils.saveString("sql_save_api", gson.toJson(splashData));
                    checkData();
                }, e -> e.printStackTrace());
        disposables.add(subscribe);
    }

    private void checkData() {
        if (splashData != null && isInSplash) {
            if (splashData.sensor == 1) turn();
            else {
                if (vpnModel != null) {
                    if (vpnModel.data != null) {
                        if (vpnModel.data.block == 1) {
                            showVPNDialog();
                        } else if (vpnModel.data.block == 2) {
                            startActivity(new Intent(this, MainActivity.class));
                            isInSplash = false;
                            finish();
                        } else turn();
                    } else turn();
                }
            }
        }
    }

    private void turn() {
        if (splashData.versions == 1) {
            startActivity(new Intent(this, MainActivity.class));
            isInSplash = false;
            finish();
        } else if (splashData.versions == 2) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("load_url", splashData.versionsUrl);
            startActivity(intent);
            isInSplash = false;
            finish();
        } else if (splashData.versions == 3) {
            isInSplash = false;
            showUpgradeDialog(splashData.upgradeUrl);
        }
    }

    private void showUpgradeDialog(String upgradeUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Tips")
                .setMessage("A new and more useful version has been released, please upgrade\uff01");
        builder.setPositiveButton("yes", (dialogInterface, i) -> {
            if (TextUtils.isEmpty(upgradeUrl)) {
                Toast.makeText(this, "The upgradeUrl cannot be empty", Toast.LENGTH_SHORT).show();
                return;
            }
            Uri uri = Uri.parse(upgradeUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        builder.setNegativeButton("no", (dialogInterface, i) -> System.exit(0));
        builder.create().show();
    }

    private void showVPNDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Tips").setMessage("VPN detected! Please turn off VPN to resume")
                .setPositiveButton("yes", (dialogInterface, i) -> System.exit(0));
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
