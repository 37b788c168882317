/*
 * Shows three switches bound to the boolean keys text_vip, text_buy and text_subs in
 * AnalyticsTracker. onCreate passes through a lazily built AopInvoker to the setup method, which
 * loads each key into its switch before attaching the listener, then posts a SwitchSyncTask on the
 * buy switch. onCheckedChanged writes and saves the key of whichever switch changed.
 */
package com.tech.qr.setting.activity;

import app.qr.dispatch.AopTrackAdvice;
import qr.ui.SwitchSyncTask;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.Nullable;

import app.ui.AnalyticsTracker;

import com.tech.qr.R;
import com.tech.qr.base.BaseActivity;

import aop.AopInvoker;

public class DevActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    public Switch vipSwitch;
    public Switch buySwitch;
    public Switch subscribeSwitch;
    public volatile AopInvoker createInvoker;

    // Routes the call through the lifecycle tracking aspect, which then calls the method below.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (createInvoker == null) {
            synchronized (this) {
                if (createInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_setting_activity_DevActivity$Invokea3abe71431caac7547966cae478f3784",
                            DevActivity.class, "onCreate", "onCreate$$e3c5fe4aee810d310a48b58056531ba7$$AndroidAOP",
                            this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.ActivityLifecycleTrackMatch"};
                    invoker.argClasses = new Class[]{Bundle.class};
                    invoker.paramNames = new String[]{"savedInstanceState"};
                    invoker.returnType = void.class;
                    invoker.setOriginalInvoker(new AopTrackAdvice(17));
                    createInvoker = invoker;
                }
            }
        }
        createInvoker.proceed(new Object[]{savedInstanceState});
    }

    public final void onCreate$$e3c5fe4aee810d310a48b58056531ba7$$AndroidAOP(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dev_activity);
        vipSwitch = findViewById(R.id.sth_vip);
        boolean vip = AnalyticsTracker.getInstance().getBoolean("text_vip");
        // setChecked runs before the listener is attached, so loading the stored value does not
        // reach onCheckedChanged and write it back.
        vipSwitch.setChecked(vip);
        vipSwitch.setOnCheckedChangeListener(this);

        buySwitch = findViewById(R.id.sth_buy);
        boolean buy = AnalyticsTracker.getInstance().getBoolean("text_buy");
        buySwitch.setChecked(buy);
        buySwitch.setOnCheckedChangeListener(this);

        subscribeSwitch = findViewById(R.id.sth_subscribe);
        boolean subs = AnalyticsTracker.getInstance().getBoolean("text_subs");
        subscribeSwitch.setChecked(subs);
        subscribeSwitch.setOnCheckedChangeListener(this);
        // post queues the task to run on the UI thread after this setup method and the current
        // message have finished.
        buySwitch.post(new SwitchSyncTask(this, 1));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Matched by identity against the three fields; any later check change, by the user or by
        // code, is written and saved at once.
        if(buttonView == vipSwitch){
            AnalyticsTracker.getInstance().putBoolean(isChecked, "text_vip");
            AnalyticsTracker.getInstance().save();
        }else if(buttonView == buySwitch){
            AnalyticsTracker.getInstance().putBoolean(isChecked, "text_buy");
            AnalyticsTracker.getInstance().save();
        }else if(buttonView == subscribeSwitch){
            AnalyticsTracker.getInstance().putBoolean(isChecked, "text_subs");
            AnalyticsTracker.getInstance().save();
        }
    }
}
