/*
 * Confirm/cancel dialog built from dialog_delete_common. Both buttons report to this class, and
 * each click passes through an AopInvoker that is built once and reused. The handler it reaches
 * dismisses the dialog and, for confirm, also calls confirmListener.onConfirm().
 */
package com.tech.qr.code.view;

import app.qr.dispatch.AopTrackAdvice;

import callback.DeleteListener;
import com.tech.qr.R;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import aop.AopInvoker;

public class DeleteDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Set by the caller before the dialog is shown; when null, confirm only dismisses.
     */
    public DeleteListener confirmListener;
    /**
     * Built lazily on the first click; volatile so the double-checked locking in onClick hands
     * other threads a fully configured invoker.
     */
    public volatile AopInvoker clickJoinPoint;

    public DeleteDialog(FragmentActivity context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_delete_common);

        TextView cancelBtn = findViewById(R.id.cancel_btn);
        TextView confirmBtn = findViewById(R.id.confirm_btn);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        // getWindow() can return null, so the animation style is applied only when a window
        // exists.
        if(getWindow()!=null) {
            getWindow().setWindowAnimations(R.style.dialog_anim);
        }
    }

    // Routes the click through the click-tracking aspect, which then calls the real handler below.
    @Override
    public void onClick(View v) {
        if(clickJoinPoint == null) {
            synchronized (this) {
                if(clickJoinPoint == null) {
                    AopInvoker joinPoint = new AopInvoker("com_tech_qr_code_view_DeleteDialog$Invokedecd004d5d6b3a042840723fa193558d",
                            DeleteDialog.class, "onClick", "onClick$$4f25079a56907c58a42f96e4928eaa6a$$AndroidAOP",
                            this);
                    joinPoint.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    joinPoint.argClasses = new Class[]{View.class};
                    joinPoint.argNames = new String[]{"v"};
                    joinPoint.returnType = void.class;
                    joinPoint.setOriginalInvoke(new AopTrackAdvice(5));
                    clickJoinPoint = joinPoint;
                }
            }
        }
        clickJoinPoint.execute(new Object[]{v});
    }

    public final void onClick$$4f25079a56907c58a42f96e4928eaa6a$$AndroidAOP(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.confirm_btn:
                // Dismisses before notifying, so the listener runs after the dialog has started
                // closing.
                dismiss();
                if(confirmListener!=null) {
                    confirmListener.onConfirm();
                }
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
