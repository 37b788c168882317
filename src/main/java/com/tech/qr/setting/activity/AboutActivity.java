/*
 * Shows the about screen. onCreate passes through a lazily built AopInvoker to the setup method,
 * which sets the layout, shows the version and makes this activity the click listener of four
 * views. Clicks take the same route through a second invoker to the branch method, which closes
 * the screen, opens a page through AppUtils.openUrl or starts DevActivity. Each invoker is created
 * once per activity instance under a double-checked lock on this.
 */
package com.tech.qr.setting.activity;

import app.AppUtils;
import app.qr.dispatch.ActionHandler;
import app.tracking.TrackingDispatcher;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tech.qr.R;
import com.tech.qr.base.BaseActivity;

import aop.AopInvoker;

public class AboutActivity extends BaseActivity implements View.OnClickListener {


    public TextView versionView;
    /**
     * Separate invokers for onCreate and onClick, each volatile so the locked setup in its method
     * is seen whole by later callers.
     */
    public volatile AopInvoker createInvoker;
    public volatile AopInvoker clickInvoker;


    // Routes the call through the lifecycle tracking aspect, which then calls the method below.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (createInvoker == null) {
            synchronized (this) {
                if (createInvoker == null) {
                    // Built only on the first onCreate of this instance; later calls reuse it.
                    AopInvoker invoker = new AopInvoker("com_tech_qr_setting_activity_AboutActivity$Invoke88946b61d809e12cfef25d8a077c8cfe",
                            AboutActivity.class, "onCreate", "onCreate$$6b207c0aa704664b5e1cde58a844a1a4$$AndroidAOP",
                            this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.ActivityLifecycleTrackMatch"};
                    invoker.argClasses = new Class[]{Bundle.class};
                    invoker.paramNames = new String[]{"savedInstanceState"};
                    invoker.returnType = void.class;
                    invoker.setOriginalInvoker(new ActionHandler(17));
                    createInvoker = invoker;
                }
            }
        }
        // super.onCreate is called only inside the method reached through this call, so proceeding
        // here is the only path by which the activity's setup runs.
        createInvoker.proceed(new Object[]{savedInstanceState});
    }

    public final void onCreate$$6b207c0aa704664b5e1cde58a844a1a4$$AndroidAOP(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        versionView = findViewById(R.id.txt_version);


        PackageManager pm = getPackageManager();
        PackageInfo packageInfo;

        try {
            // Flags 0 asks for no extra package data, and only versionName is read; for example, a
            // versionName of 2.1 is shown as V2.1.
            packageInfo = pm.getPackageInfo(getPackageName(),0);
            String versionName = "V" + packageInfo.versionName;
            versionView.setText(versionName);
        } catch (Exception e) {
            // Any exception, such as the package not being found, falls back to this fixed text.
            versionView.setText("V1.00");
        }


        ((ImageView) findViewById(R.id.img_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt_policy)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txt_term_of_use)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.img_dev)).setOnClickListener(this);

    }

    // Routes the click through the tracking aspect, which then calls the method below.
    @Override
    public void onClick(View v) {
        if (clickInvoker == null) {
            synchronized (this) {
                if (clickInvoker == null) {
                    // Same lazy pattern as createInvoker, but with the click-tracking match class
                    // and a single View parameter named v.
                    AopInvoker invoker = new AopInvoker("com_tech_qr_setting_activity_AboutActivity$Invoke846f19688424703d3eb26b1862717caa",
                            AboutActivity.class, "onClick", "onClick$$ddf304e0196b448a719a70302e7bb563$$AndroidAOP",
                            this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    invoker.argClasses = new Class[]{View.class};
                    invoker.paramNames = new String[]{"v"};
                    invoker.returnType = void.class;
                    invoker.setOriginalInvoker(new TrackingDispatcher(17));
                    clickInvoker = invoker;
                }
            }
        }
        clickInvoker.proceed(new Object[]{v});
    }

    /**
     * Back closes this screen, and the two text views open their pages through AppUtils.openUrl.
     * The developer icon opens DevActivity; any other id does nothing.
     */
    public final void onClick$$ddf304e0196b448a719a70302e7bb563$$AndroidAOP(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_policy:
                AppUtils.openUrl(this, "http://resource.vendor.example/legal/privacy.html");
                break;
            case R.id.txt_term_of_use:
                AppUtils.openUrl(this, "http://resource.vendor.example/legal/statement.html");
                break;
            case R.id.img_dev:
                startActivity(new android.content.Intent(this, DevActivity.class));
                break;
            default:
                break;

        }
    }
}
