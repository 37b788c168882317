/*
 * Dialog that asks for a file name and saves the created code under it. Clicks and show() are
 * routed through AopInvoker wrappers, each built once and cached in a volatile field. Each wrapper
 * runs its tracking match class and then calls the matching $$AndroidAOP method by name. Save
 * hands the entered name to the CreateResultActivity held by the result callback and asks its
 * presenter to save. Cancel dismisses the dialog, and the clear control empties the input.
 */
package com.tech.qr.create.view;

import app.tracking.TrackingDispatcher;

import app.qr.dispatch.SettingClickHook;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.tech.qr.R;
import com.tech.qr.create.CreateResultActivity;

import aop.AopInvoker;

import callback.OnItemActionListener;

public class SaveDialog extends AppCompatDialog implements View.OnClickListener {
    public EditText inputView;
    public ImageView logoView;
    public OnItemActionListener resultCallback;
    /**
     * Lazily created wrapper for onClick; volatile so the double-checked creation publishes a
     * fully built invoker.
     */
    public volatile AopInvoker clickInvoker;
    /**
     * Lazily created wrapper for show(), built the same way as clickInvoker.
     */
    public volatile AopInvoker showInvoker;

    @Override
    public void onClick(View view) {
        // Double-checked locking ensures only one invoker is created even if two threads race on
        // the first click.
        if (this.clickInvoker == null) {
            synchronized (this) {
                if (this.clickInvoker == null) {
                    AopInvoker aopInvoker = new AopInvoker("com_tech_qr_create_view_SaveDialog$Invokef550eac19bef542fe2dee703f3d779cd", SaveDialog.class, "onClick", "onClick$$82b2f3623959209e3ff7060e5c8d6e13$$AndroidAOP", this);
                    aopInvoker.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    // The argument types and names must match the target method's signature,
                    // because the invoker calls that method by name.
                    aopInvoker.argClasses = new Class[]{View.class};
                    aopInvoker.argNames = new String[]{"v"};
                    aopInvoker.returnType = Void.TYPE;
                    aopInvoker.setInvoker(new TrackingDispatcher(6));
                    this.clickInvoker = aopInvoker;
                }
            }
        }
        // The click runs only through proceed; the switch below is reached through the invoker,
        // not called directly.
        this.clickInvoker.proceed(new Object[]{view});
    }

    /** Original click handling; invoked by name through the AOP wrapper. */
    public final void onClick$$82b2f3623959209e3ff7060e5c8d6e13$$AndroidAOP(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel /*2131296748*/:
                dismiss();
                OnItemActionListener listener = this.resultCallback;
                if (listener != null) {
                    listener.getClass();
                    return;
                }
                return;
            case R.id.tv_save /*2131296749*/:
                // An empty name keeps the dialog open and saves nothing.
                if (this.inputView.getText().toString().length() > 0) {
                    dismiss();
                } else {
                    return;
                }
                // The dialog is already dismissed at this point, so the save still runs even when
                // no callback is set. In that case the name is simply dropped.
                OnItemActionListener saveListener = this.resultCallback;
                if (saveListener != null) {
                    String name = this.inputView.getText().toString();
                    // Assumes the callback's target is a CreateResultActivity; any other target
                    // throws ClassCastException here.
                    CreateResultActivity createResultActivity = (CreateResultActivity) saveListener.target;
                    createResultActivity.fileName = name;
                    // Stores the name on the activity first, then passes the stored field together
                    // with the current GIF resource to the presenter's save.
                    createResultActivity.saveRequested = false;
                    createResultActivity.presenter.save(createResultActivity.gifImageView.getRes(), createResultActivity.fileName);
                    return;
                }
                return;
            case R.id.v_clear /*2131296477*/:
                this.inputView.setText("");
                return;
            default:
                return;
        }
    }

    public SaveDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        if (this.showInvoker == null) {
            synchronized (this) {
                if (this.showInvoker == null) {
                    AopInvoker aopInvoker = new AopInvoker("com_tech_qr_create_view_SaveDialog$Invoke35cca79cb4bd7ab31a6083a0e99fd31c", SaveDialog.class, "show", "show$$7fdb5d3967afbd3821b26c8f44398e09$$AndroidAOP", this);
                    aopInvoker.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.DialogShowTrackMatch"};
                    aopInvoker.argClasses = new Class[0];
                    aopInvoker.argNames = new String[0];
                    aopInvoker.returnType = Void.TYPE;
                    aopInvoker.setInvoker(new SettingClickHook(5));
                    this.showInvoker = aopInvoker;
                }
            }
        }
        // Null is passed because show() takes no arguments, matching the empty argClasses.
        this.showInvoker.proceed(null);
    }

    /** Original show; invoked by name through the AOP wrapper. */
    public final void show$$7fdb5d3967afbd3821b26c8f44398e09$$AndroidAOP() {
        // Calling super here avoids re-entering the overridden show() and looping back through the
        // wrapper.
        super.show();
    }
}
