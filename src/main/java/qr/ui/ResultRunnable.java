/*
 * Applies one screen state to a ResultLayout, chosen by the step fixed at construction; it changes
 * views, so it belongs on the UI thread. Steps 0 to 6 pick showSafeState or showErrorState from
 * checkedFlag, then label and reveal action buttons. Steps 7 and 8 only run the layout's
 * pendingAction. Steps 9 to 12 and the default play a status animation when checkedFlag is set
 * (step 11 also accepts payRequested) or show a static icon otherwise, then set the same three
 * buttons. Views a step does not touch keep whatever state an earlier step left.
 */
package qr.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.AppUtils;
import app.ui.AnalyticsTracker;
import app.ui.TraceLog;

import com.tech.qr.R;
import com.tech.qr.scan.view.BaseResultLayout;
import com.tech.qr.scan.view.ResultLayout;

import util.DisplayUtil;

/**
 * Updates the action buttons and detection status of a result layout for the given step.
 */
public final class ResultRunnable implements Runnable
{
    /**
     * Values 0 to 12 each have a branch; every other value, negative ones included, falls to the
     * default branch.
     */
    public final int step;

    /**
     * Read on every run without a null check, so it must be non-null.
     */
    public final ResultLayout layout;

    public ResultRunnable(ResultLayout r, int __step)
    {
        this.step = __step;
        this.layout = r;
    }

    @Override
    public void run()
    {
        switch (step)
        {
            case 0:
            {
                // Step 0 gives the secondary button the address book label and a top margin, then
                // shows the copy button with the copy text label.
                BaseResultLayout v = layout;

                // checkedFlag chooses between the two state methods; steps 0 to 6 all begin this
                // way, so changing either state method affects all seven steps.
                if (v.checkedFlag)
                {
                    v.showSafeState();
                }
                else
                {
                    v.showErrorState();
                }

                v.secondaryActionButton.setText(R.string.update_ui_addressbook);
                v.secondaryActionButton.setVisibility(View.VISIBLE);
                // The cast requires the button's parent to be a LinearLayout, else
                // ClassCastException; the params are set back so the new margin is applied.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.secondaryActionButton.getLayoutParams();
                // The int cast truncates toward zero, so a result of 31.5 becomes 31.
                layoutParams.topMargin = (int) DisplayUtil.dpToPx(24.0f);
                v.secondaryActionButton.setLayoutParams(layoutParams);
                v.copyButton.setText(R.string.update_ui_action_copy_text);
                v.copyButton.setVisibility(View.VISIBLE);
                break;
            }
            case 1:
            {
                // Step 1 puts copy and copy-text labels on the copy and tertiary buttons, and adds
                // a recipient line to the secondary button when a number is present.
                ResultLayout v = layout;

                if (v.checkedFlag)
                {
                    v.showSafeState();
                }
                else
                {
                    v.showErrorState();
                }
                // With a null number the secondary button is not touched at all, keeping its
                // earlier text, visibility and margin.
                if (v.resultData.number != null)
                {
                    // The label and the number are joined by one space, so label L and number 123
                    // give "L 123".
                    String a = v.getResources().getString(R.string.update_ui_sms_recipient)
                            + " " + v.resultData.number;
                    v.secondaryActionButton.setText(a);
                    v.secondaryActionButton.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.secondaryActionButton.getLayoutParams();
                    layoutParams.topMargin = (int) DisplayUtil.dpToPx(24.0f);
                    v.secondaryActionButton.setLayoutParams(layoutParams);
                }
                v.copyButton.setText(R.string.update_ui_action_copy);
                v.copyButton.setVisibility(View.VISIBLE);
                v.tertiaryActionButton.setText(R.string.update_ui_action_copy_text);
                v.tertiaryActionButton.setVisibility(View.VISIBLE);
                break;
            }
            case 2:
            {
                // Step 2 labels the primary button for email and, when an address exists, shows it
                // on the secondary button after the recipient label.
                ResultLayout v = layout;

                if (v.checkedFlag)
                {
                    v.showSafeState();
                }
                else
                {
                    v.showErrorState();
                }

                v.primaryActionButton.setText(R.string.update_ui_action_email);
                v.primaryActionButton.setVisibility(View.VISIBLE);
                // Unlike step 1, no top margin is applied here, so the secondary button keeps
                // whatever margin it already had.
                if (v.resultData.emailAddress != null)
                {
                    String text = v.getResources().getString(R.string.update_ui_sms_recipient)
                            + " " + v.resultData.emailAddress;
                    v.secondaryActionButton.setText(text);
                    v.secondaryActionButton.setVisibility(View.VISIBLE);
                }
                v.copyButton.setText(R.string.update_ui_action_copy_text);
                v.copyButton.setVisibility(View.VISIBLE);
                break;
            }
            case 3:
            {
                // Step 3 uses the primary button for the contact action and the secondary one for
                // copy text; the copy button is left as it was.
                BaseResultLayout v = layout;

                if (v.checkedFlag)
                {
                    v.showSafeState();
                }
                else
                {
                    v.showErrorState();
                }

                v.primaryActionButton.setText(R.string.update_ui_action_contact);
                v.primaryActionButton.setVisibility(View.VISIBLE);
                v.secondaryActionButton.setText(R.string.update_ui_action_copy_text);
                v.secondaryActionButton.setVisibility(View.VISIBLE);
                break;
            }
            case 4:
            {
                // Step 4 matches step 0 except that the secondary button gets the add-event label.
                BaseResultLayout v = layout;

                if (v.checkedFlag)
                {
                    v.showSafeState();
                }
                else
                {
                    v.showErrorState();
                }
                v.secondaryActionButton.setText(R.string.update_ui_add_event);
                v.secondaryActionButton.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) v.secondaryActionButton.getLayoutParams();
                pa.topMargin = (int) DisplayUtil.dpToPx(24.0f);
                v.secondaryActionButton.setLayoutParams(pa);
                v.copyButton.setText(R.string.update_ui_action_copy_text);
                v.copyButton.setVisibility(View.VISIBLE);
                break;
            }
            case 5:
            {
                // Step 5 shows three buttons, for map, add to contact and copy text, without
                // changing any margin.
                BaseResultLayout v = layout;

                if (v.checkedFlag)
                {
                    v.showSafeState();
                }
                else
                {
                    v.showErrorState();
                }
                v.primaryActionButton.setText(R.string.update_ui_action_map);
                v.primaryActionButton.setVisibility(View.VISIBLE);
                v.secondaryActionButton.setText(R.string.update_ui_action_addto_contact);
                v.secondaryActionButton.setVisibility(View.VISIBLE);
                v.copyButton.setText(R.string.update_ui_action_copy_text);
                v.copyButton.setVisibility(View.VISIBLE);
                break;
            }
            case 6:
            {
                // Step 6 matches step 0 except that the secondary button gets the open-URL label.
                BaseResultLayout v = layout;

                if (v.checkedFlag)
                {
                    v.showSafeState();
                }
                else
                {
                    v.showErrorState();
                }
                v.secondaryActionButton.setText(R.string.update_ui_open_url);
                v.secondaryActionButton.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) v.secondaryActionButton.getLayoutParams();
                pa.topMargin = (int) DisplayUtil.dpToPx(24.0f);
                v.secondaryActionButton.setLayoutParams(pa);
                v.copyButton.setText(R.string.update_ui_action_copy_text);
                v.copyButton.setVisibility(View.VISIBLE);
                break;
            }
            case 7:
            {
                // Steps 7 and 8 run the same code: run pendingAction if one is set, otherwise do
                // nothing; no view is changed.
                ResultLayout v = layout;
                if (v.pendingAction != null)
                {
                    v.pendingAction.run();
                }
                break;
            }
            case 8:
            {
                ResultLayout v = layout;
                if (v.pendingAction != null)
                {
                    v.pendingAction.run();
                }
                break;
            }
            case 9:
            {
                // Steps 9, 11, 12 and the default make this same trace call; step 10 does not.
                TraceLog.traceAppOpen("xx");
                BaseResultLayout v = layout;
                if (v.checkedFlag)
                {
                    // Checked layouts play the timeout animation once, since a repeat count of 0
                    // means no repeats, and a null click listener makes taps on it do nothing. No
                    // checked branch sets statusAnimation visible, so it shows only if it already
                    // is.
                    v.statusAnimation.clearAnimation();
                    v.statusAnimation.setOnClickListener(null);
                    v.statusAnimation.setAnimation("detection_timeout.json");
                    v.statusAnimation.setRepeatCount(0);
                    v.statusAnimation.playAnimation();
                    v.statusText.setText(R.string.qrcode_scan_timeout);
                    v.statusText.setVisibility(View.VISIBLE);
                    v.retryLayout.setVisibility(View.GONE);
                    v.statusIcon.setVisibility(View.GONE);
                    v.scanAgainLayout.setVisibility(View.GONE);
                }
                else
                {
                    // Unchecked layouts hide the animation and show a static icon with the timeout
                    // image instead.
                    v.statusAnimation.clearAnimation();
                    v.statusAnimation.setVisibility(View.GONE);
                    v.statusText.setText(R.string.qrcode_scan_timeout);
                    v.statusText.setVisibility(View.VISIBLE);
                    v.retryLayout.setVisibility(View.GONE);
                    v.statusIcon.setVisibility(View.VISIBLE);
                    v.statusIcon.setImageResource(R.drawable.detection_timeout_static);
                    v.statusIcon.setOnClickListener(null);
                    v.scanAgainLayout.setVisibility(View.GONE);
                }

                // setBackgroundResource replaces the background any earlier step set, so each
                // status step chooses its own selector.
                v.primaryActionButton.setVisibility(View.VISIBLE);
                v.primaryActionButton.setBackgroundResource(R.drawable.da_analytics_provider_enable_selector);
                v.primaryActionButton.setText(R.string.qrcode_scan_again);
                v.secondaryActionButton.setText(R.string.copy_save);
                v.secondaryActionButton.setVisibility(View.VISIBLE);
                v.copyButton.setText(R.string.update_ui_action_copy_text);
                v.copyButton.setVisibility(View.VISIBLE);
                break;
            }
            case 10:
            {
                // Step 10 shows no status text; both paths show scanAgainLayout and start the scan
                // bar animation.
                BaseResultLayout v = layout;
                if (v.checkedFlag)
                {
                    v.statusAnimation.clearAnimation();
                    // The layout itself becomes the click listener, so taps reach its onClick; no
                    // other step here sets a non-null listener.
                    v.statusAnimation.setOnClickListener(v);
                    v.statusAnimation.setAnimation("detection_unknown.json");
                    v.statusAnimation.setRepeatCount(0);
                    v.statusAnimation.playAnimation();
                    v.statusText.setVisibility(View.GONE);
                    v.retryLayout.setVisibility(View.GONE);
                    v.statusIcon.setVisibility(View.GONE);
                    v.scanAgainLayout.setVisibility(View.VISIBLE);
                    v.startScanBarAnimation();
                }
                else
                {
                    v.statusAnimation.clearAnimation();
                    v.statusAnimation.setVisibility(View.GONE);
                    v.statusText.setVisibility(View.GONE);
                    v.retryLayout.setVisibility(View.GONE);
                    v.statusIcon.setVisibility(View.VISIBLE);
                    v.statusIcon.setOnClickListener(v);
                    v.statusIcon.setImageResource(R.drawable.detection_unknown_static);
                    v.scanAgainLayout.setVisibility(View.VISIBLE);
                    v.startScanBarAnimation();
                }
                // Unlike steps 9 and 12, step 10 uses the default selector and the open-browser
                // label on the primary button.
                v.primaryActionButton.setVisibility(View.VISIBLE);
                v.primaryActionButton.setBackgroundResource(R.drawable.action_button_bg_new_selector);
                v.primaryActionButton.setText(R.string.update_ui_open_browser);
                v.secondaryActionButton.setText(R.string.copy_save);
                v.secondaryActionButton.setVisibility(View.VISIBLE);
                v.copyButton.setText(R.string.update_ui_action_copy_text);
                v.copyButton.setVisibility(View.VISIBLE);
                break;
            }
            case 11:
            {
                TraceLog.traceAppOpen("xx");
                ResultLayout v = layout;
                // Step 11 shows the completion state; payRequested alone is enough for the
                // animated path.
                if (v.checkedFlag || v.payRequested)
                {
                    v.statusAnimation.clearAnimation();
                    v.statusAnimation.setOnClickListener(null);
                    v.statusAnimation.setAnimation("detection_safe.json");
                    v.statusAnimation.setRepeatCount(0);
                    v.statusAnimation.playAnimation();
                    v.statusText.setText(R.string.qrcode_scan_complete);
                    v.statusText.setVisibility(View.VISIBLE);
                    v.retryLayout.setVisibility(View.GONE);
                    v.statusIcon.setVisibility(View.GONE);
                    v.scanAgainLayout.setVisibility(View.GONE);
                }
                else
                {
                    v.statusAnimation.clearAnimation();
                    v.statusAnimation.setVisibility(View.GONE);
                    v.statusText.setText(R.string.qrcode_scan_complete);
                    v.statusText.setVisibility(View.VISIBLE);
                    v.retryLayout.setVisibility(View.GONE);
                    v.statusIcon.setVisibility(View.VISIBLE);
                    v.statusIcon.setOnClickListener(null);
                    v.statusIcon.setImageResource(R.drawable.detection_safe_static);
                    v.scanAgainLayout.setVisibility(View.GONE);
                }

                // Open the URL automatically when the auto-web setting is on
                if (!v.reloadPending
                    && v.checkedFlag
                    && v.resultData.url != null
                    && AnalyticsTracker.getInstance().getBoolean("setting_auto_web"))
                {
                    // The guard checks checkedFlag alone, so a layout with only payRequested set
                    // gets the animation but no automatic open; a pending reload or a null url
                    // also blocks it. The buttons below are still set after openUrl returns.
                    AppUtils.openUrl(v.getContext(), v.resultData.url);
                }
                // Buttons match step 10: open-browser primary, copy-save secondary and copy text.
                v.primaryActionButton.setVisibility(View.VISIBLE);
                v.primaryActionButton.setBackgroundResource(R.drawable.action_button_bg_new_selector);
                v.primaryActionButton.setText(R.string.update_ui_open_browser);
                v.secondaryActionButton.setText(R.string.copy_save);
                v.secondaryActionButton.setVisibility(View.VISIBLE);
                v.copyButton.setText(R.string.update_ui_action_copy_text);
                v.copyButton.setVisibility(View.VISIBLE);
                break;
            }
            case 12:
            {
                TraceLog.traceAppOpen("xx");
                BaseResultLayout v = layout;
                // Step 12 differs from step 9 by hiding the status text and showing retryLayout
                // instead.
                if (v.checkedFlag)
                {
                    v.statusAnimation.clearAnimation();
                    v.statusAnimation.setOnClickListener(null);
                    v.statusAnimation.setAnimation("detection_timeout.json");
                    v.statusAnimation.setRepeatCount(0);
                    v.statusAnimation.playAnimation();
                    v.statusText.setVisibility(View.GONE);
                    v.retryLayout.setVisibility(View.VISIBLE);
                    v.statusIcon.setVisibility(View.GONE);
                    v.scanAgainLayout.setVisibility(View.GONE);
                }
                else
                {
                    v.statusAnimation.clearAnimation();
                    v.statusAnimation.setVisibility(View.GONE);
                    v.statusText.setVisibility(View.GONE);
                    v.retryLayout.setVisibility(View.VISIBLE);
                    // Here the static icon is shown alongside retryLayout, while the checked path
                    // hides the icon.
                    v.statusIcon.setVisibility(View.VISIBLE);
                    v.statusIcon.setImageResource(R.drawable.detection_timeout_static);
                    v.statusIcon.setOnClickListener(null);
                    v.scanAgainLayout.setVisibility(View.GONE);
                }
                v.primaryActionButton.setVisibility(View.VISIBLE);
                v.primaryActionButton.setBackgroundResource(R.drawable.da_analytics_provider_enable_selector);
                v.primaryActionButton.setText(R.string.qrcode_scan_again);
                v.secondaryActionButton.setText(R.string.copy_save);
                v.secondaryActionButton.setVisibility(View.VISIBLE);
                v.copyButton.setText(R.string.update_ui_action_copy_text);
                v.copyButton.setVisibility(View.VISIBLE);
                break;
            }
            default:
            {
                TraceLog.traceAppOpen("xx");
                BaseResultLayout v = layout;
                // The default branch shows the dangerous animation or icon with the
                // qrcode_scan_exceed_lengh text.
                if (v.checkedFlag)
                {
                    v.statusAnimation.clearAnimation();
                    v.statusAnimation.setOnClickListener(null);
                    v.statusAnimation.setAnimation("detection_dangerous.json");
                    v.statusAnimation.setRepeatCount(0);
                    v.statusAnimation.playAnimation();
                    v.statusText.setText(R.string.qrcode_scan_exceed_lengh);
                    v.statusText.setVisibility(View.VISIBLE);
                    v.retryLayout.setVisibility(View.GONE);
                    v.statusIcon.setVisibility(View.GONE);
                    v.scanAgainLayout.setVisibility(View.GONE);
                }
                else
                {
                    v.statusAnimation.clearAnimation();
                    v.statusAnimation.setVisibility(View.GONE);
                    v.statusText.setText(R.string.qrcode_scan_exceed_lengh);
                    v.statusText.setVisibility(View.VISIBLE);
                    v.retryLayout.setVisibility(View.GONE);
                    v.statusIcon.setVisibility(View.VISIBLE);
                    v.statusIcon.setImageResource(R.drawable.detection_dangerous_static);
                    v.statusIcon.setOnClickListener(null);
                    v.scanAgainLayout.setVisibility(View.GONE);
                }
                v.primaryActionButton.setVisibility(View.VISIBLE);
                // The blue selector and the scan-only-again label set this branch apart from step
                // 9.
                v.primaryActionButton.setBackgroundResource(R.drawable.action_button_bg_new_blue_selector);
                v.primaryActionButton.setText(R.string.qrcode_scan_only_again);
                v.secondaryActionButton.setText(R.string.copy_save);
                v.secondaryActionButton.setVisibility(View.VISIBLE);
                v.copyButton.setText(R.string.update_ui_action_copy_text);
                v.copyButton.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
