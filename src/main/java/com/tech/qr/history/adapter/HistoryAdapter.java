/*
 * Binds history records into rows with day headers and runs a multi-select mode on the same list.
 * bindItem reads each record's content type to pick the icon and texts. It compares the record's
 * updatedAt with the previous item to decide whether to show a date header. It reads the
 * SaveOptions flags level, enabled and starred to animate or lay out the checkbox column.
 * enterSelectionMode and exitSelectionMode rewrite those flags on every item, rebind, and reshape
 * the host fragment's bars. Row clicks go out through small listener classes to itemClickListener2
 * and actionListener, and the per-row action menu is a PopupWindow sized and placed in the
 * suffixed showPopup method.
 */
package com.tech.qr.history.adapter;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MainAnimationListener;
import app.qr.model.BaseRecord;
import app.qr.model.QrData;
import app.qr.model.SaveOptions;
import app.scan.ScreenUtil;

import com.tech.qr.R;
import com.tech.qr.adapter.CommonAdapter;
import com.tech.qr.history.DeleteAllAction;
import com.tech.qr.history.HistoryFragment;
import com.tech.qr.main.MainActivity;

import aop.AopInvoker;

import util.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Items are cast to SaveOptions throughout, so every element must be a SaveOptions as well as a
 * BaseRecord. The header logic assumes records of one calendar day sit next to each other in the
 * list.
 */
public class HistoryAdapter<T extends BaseRecord> extends CommonAdapter<T> {
    /**
     * Receives the popup menu actions (delete, recreate, share, select) with this adapter and the
     * row position; while it is null those taps only close the popup.
     */
    public HistoryActionListener actionListener;
    /**
     * Receives checkbox-area clicks as onItemSelected and date-header clicks as onItemDeselected;
     * while it is null those clicks do nothing.
     */
    public ItemActionListener itemClickListener2;
    /**
     * Current mode flag; prependItems copies it into each new item's enabled flag, so rows added
     * during selection show checkboxes too.
     */
    public boolean selectionMode;

    public HistoryAdapter(ArrayList arrayList, FragmentActivity fragmentActivity, int i) {
        super(arrayList, fragmentActivity, i);
    }

    /**
     * Compares year, month and day of month in the default time zone, so the time of day is
     * ignored. 23:59 and 00:01 of the next day give false, while 00:01 and 23:59 of the same date
     * give true.
     */
    public static boolean isSameDay(long t1, long t2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(t1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(t2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
               cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
               cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Sets each incoming record's enabled flag before handing the list to CommonAdapter, so a new
     * row's first bind already matches the selection mode. Every element must be a SaveOptions or
     * the cast throws.
     */
    @Override
    public final void prependItems(ArrayList list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((SaveOptions) it.next()).enabled = this.selectionMode;
        }
        super.prependItems(list);
    }

    /**
     * Binds a row in three steps. The date header shows at position 0 or when this item's day
     * differs from the previous item's. The icon and two text lines come from the content type.
     * The checkbox layout follows level, then enabled. For example, with items updated on the 3rd,
     * the 3rd and the 2nd, headers appear at positions 0 and 2 only.
     */
    @Override
    public final void bindItem(CommonViewHolder commonViewHolder, T qrItem, int position) {
        QrData data = qrItem.content;
        String type = data.type;
        ArrayList<T> items = this.items;
        if (position == 0) {
            commonViewHolder.rootView.findViewById(R.id.id_history_date).setVisibility(View.VISIBLE);
            // Chinese-language locales get the year-first pattern and all others month-first; both
            // format the item's updatedAt.
            SimpleDateFormat simpleDateFormat = Locale.getDefault().getLanguage().equals(Locale.CHINA.getLanguage()) ? new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()) : new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            commonViewHolder.setText2(R.id.tv_history_date, simpleDateFormat.format(new Date(qrItem.updatedAt)));
        } else {
            BaseRecord baseRecord2 = (BaseRecord) items.get(position - 1);
            if (isSameDay(qrItem.updatedAt, baseRecord2.updatedAt)) {
                commonViewHolder.rootView.findViewById(R.id.id_history_date).setVisibility(View.GONE);
            } else {
                commonViewHolder.rootView.findViewById(R.id.id_history_date).setVisibility(View.VISIBLE);
                SimpleDateFormat simpleDateFormat2 = Locale.getDefault().getLanguage().equals(Locale.CHINA.getLanguage()) ? new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()) : new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
                commonViewHolder.setText2(R.id.tv_history_date, simpleDateFormat2.format(new Date(qrItem.updatedAt)));
            }
        }
        // Each type string picks an icon, a title resource and a secondary line. Contact joins
        // name and phone with a space, and Wi-Fi joins ssid and the hidden value the same way.
        switch (type) {
            case "QR_TYPE_BAR":
                commonViewHolder.setImageRes(R.drawable.item_barcode);
                commonViewHolder.setTextRes(R.id.tv_main, R.string.products);
                commonViewHolder.setText2(R.id.tv_second, data.text);
                break;
            case "QR_TYPE_CONTACT":
                commonViewHolder.setImageRes(R.drawable.qr_home_contact_b);
                commonViewHolder.setTextRes(R.id.tv_main, R.string.contact);
                commonViewHolder.setText2(R.id.tv_second, data.name + " " + data.phone);
                break;
            case "QR_TYPE_EMAIL":
                commonViewHolder.setImageRes(R.drawable.qr_home_email_b);
                commonViewHolder.setTextRes(R.id.tv_main, R.string.email);
                commonViewHolder.setText2(R.id.tv_second, data.email);
                break;
            case "QR_TYPE_MESSAGE":
                commonViewHolder.setImageRes(R.drawable.qr_home_message_b);
                commonViewHolder.setTextRes(R.id.tv_main, R.string.msg);
                commonViewHolder.setText2(R.id.tv_second, data.text);
                break;
            case "QR_TYPE_TEL":
                commonViewHolder.setImageRes(R.drawable.qr_home_phone_b);
                commonViewHolder.setTextRes(R.id.tv_main, R.string.tel);
                commonViewHolder.setText2(R.id.tv_second, data.phone);
                break;
            case "QR_TYPE_TEXT":
                commonViewHolder.setImageRes(R.drawable.qr_home_text_b);
                commonViewHolder.setTextRes(R.id.tv_main, R.string.text);
                commonViewHolder.setText2(R.id.tv_second, data.text);
                break;
            case "QR_TYPE_URL":
                commonViewHolder.setImageRes(R.drawable.qr_home_url_b);
                commonViewHolder.setTextRes(R.id.tv_main, R.string.url);
                commonViewHolder.setText2(R.id.tv_second, data.text);
                break;
            case "QR_TYPE_WIFI":
                commonViewHolder.setImageRes(R.drawable.qr_home_wifi_b);
                commonViewHolder.setTextRes(R.id.tv_main, R.string.wifi);
                commonViewHolder.setText2(R.id.tv_second, data.ssid + " " + data.hidden);
                break;
        }
        // Listeners are rebuilt on every bind with the current position, so a click reports the
        // position from this holder's latest bind.
        commonViewHolder.rootView.findViewById(R.id.id_history_date).setOnClickListener(new HistoryDateClickListener(this, position));
        commonViewHolder.rootView.findViewById(R.id.id_history_left_checked_layout).setOnClickListener(new HistoryCheckClickListener(this, position));
        commonViewHolder.rootView.findViewById(R.id.id_history_left_checked_layout).setOnLongClickListener(new ItemLongClickListener(this, position));
        commonViewHolder.rootView.findViewById(R.id.id_history_popup).setOnClickListener(new HistoryMenuButtonListener(this, position));
        // level drives a 300 ms animation: 1 runs 0→1 through the Expand updater and listener, and
        // -1 runs 1→0 through the Collapse pair. Any other value lays the row out at once from
        // enabled. enterSelectionMode sets 1 on all items and exitSelectionMode sets -1.
        int level = ((SaveOptions) qrItem).level;
        if (level == 1) {
            ValueAnimator translationAnimation = ValueAnimator.ofFloat(0.0f, 1.0f);
            translationAnimation.setDuration(300L);
            translationAnimation.addUpdateListener(new ExpandMarginUpdater(commonViewHolder));
            translationAnimation.addListener(new ExpandAnimationListener(commonViewHolder));
            translationAnimation.start();
        } else if (level == -1) {
            ValueAnimator translationAnimation2 = ValueAnimator.ofFloat(1.0f, 0.0f);
            translationAnimation2.setDuration(300L);
            translationAnimation2.addUpdateListener(new CollapseMarginUpdater(commonViewHolder));
            translationAnimation2.addListener(new CollapseAnimationListener(commonViewHolder));
            translationAnimation2.start();
        } else if (((SaveOptions) qrItem).enabled) {
            commonViewHolder.rootView.findViewById(R.id.id_history_date_checked).setVisibility(View.VISIBLE);
            commonViewHolder.rootView.findViewById(R.id.id_history_checkbox).setVisibility(View.VISIBLE);
            commonViewHolder.rootView.findViewById(R.id.id_history_popup).setVisibility(View.GONE);
            TextView textView = (TextView) commonViewHolder.rootView.findViewById(R.id.tv_history_date);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.leftMargin = (int) DisplayUtil.dp2px(48.0f);
            textView.setLayoutParams(layoutParams);
            RelativeLayout relativeLayout = (RelativeLayout) commonViewHolder.rootView.findViewById(R.id.id_layout_content);
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
            layoutParams2.leftMargin = (int) DisplayUtil.dp2px(64.0f);
            relativeLayout.setLayoutParams(layoutParams2);
        } else {
            commonViewHolder.rootView.findViewById(R.id.id_history_date_checked).setVisibility(View.GONE);
            commonViewHolder.rootView.findViewById(R.id.id_history_checkbox).setVisibility(View.GONE);
            commonViewHolder.rootView.findViewById(R.id.id_history_popup).setVisibility(View.VISIBLE);
            TextView textView2 = (TextView) commonViewHolder.rootView.findViewById(R.id.tv_history_date);
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) textView2.getLayoutParams();
            layoutParams3.leftMargin = 0;
            textView2.setLayoutParams(layoutParams3);
            RelativeLayout relativeLayout2 = (RelativeLayout) commonViewHolder.rootView.findViewById(R.id.id_layout_content);
            FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) relativeLayout2.getLayoutParams();
            layoutParams4.leftMargin = 0;
            relativeLayout2.setLayoutParams(layoutParams4);
        }
        // starred is the per-item selected flag. Its icon is set whatever level is, so the
        // checkbox image is right even while the row animates.
        if (((SaveOptions) qrItem).starred) {
            ((ImageView) commonViewHolder.rootView.findViewById(R.id.id_history_checkbox)).setImageResource(R.drawable.ic_history_checked);
        } else {
            ((ImageView) commonViewHolder.rootView.findViewById(R.id.id_history_checkbox)).setImageResource(R.drawable.ic_history_un_checked);
        }
        // Only header rows (position 0, or the first item of a new day) set the group checkbox. It
        // shows whole-checked when every item of that day from here on is starred, otherwise
        // unchecked. Other rows leave that image as it was.
        if (position == 0) {
            ImageView imageView = (ImageView) commonViewHolder.rootView.findViewById(R.id.id_history_date_checked);
            int i = R.drawable.ic_history_un_checked;
            if (isGroupAllSelected(position)) {
                i = R.drawable.ic_history_whole_checked;
            }
            imageView.setImageResource(i);
            return;
        }
        BaseRecord baseRecord = (BaseRecord) items.get(position - 1);
        if (!isSameDay(qrItem.updatedAt, baseRecord.updatedAt)) {
            ImageView imageView2 = (ImageView) commonViewHolder.rootView.findViewById(R.id.id_history_date_checked);
            int i2 = R.drawable.ic_history_un_checked;
            if (isGroupAllSelected(position)) {
                i2 = R.drawable.ic_history_whole_checked;
            }
            imageView2.setImageResource(i2);
        }
    }

    /**
     * Collects the starred records in list order; the list is empty when items is null or nothing
     * is starred.
     */
    public final ArrayList<T> getSelectedItems() {
        ArrayList<T> selectedItems = new ArrayList<>();
        if (this.items != null) {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                SaveOptions saveOptions = (SaveOptions) it.next();
                if (saveOptions.starred) {
                    selectedItems.add((T) saveOptions);
                }
            }
        }
        return selectedItems;
    }

    /**
     * Same walk as getSelectedItems, but it only counts; the result is 0 when items is null.
     */
    public final int getSelectedCount() {
        int count = 0;
        if (this.items != null) {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                if (((SaveOptions) it.next()).starred) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Walks forward while records share the calendar day of the record at position, returning
     * false at the first unstarred one. Reaching another day or the end returns true. With days
     * A,A,A,B and starred true,true,false,true, index 0 gives false and index 3 gives true.
     * position must be a valid index, and it must be the first item of its day to cover the whole
     * group.
     */
    public final boolean isGroupAllSelected(int position) {
        ArrayList<T> list = this.items;
        long dayTimestamp = ((BaseRecord) list.get(position)).updatedAt;
        int size = list.size();
        while (position < size) {
            BaseRecord baseRecord = (BaseRecord) list.get(position);
            if (!isSameDay(baseRecord.updatedAt, dayTimestamp)) {
                break;
            }
            if (!((SaveOptions) list.get(position)).starred) {
                return false;
            }
            position++;
        }
        return true;
    }

    /**
     * Every item gets level -1, so its next bind runs the collapse animation, and enabled false,
     * so later binds use the plain layout. starred flags are kept; enterSelectionMode clears them.
     * With a host, pager swiping is re-enabled, functionGroup slides up 48dp over 500 ms, the
     * bottom bar hides and the content frame's bottom margin returns to 0.
     */
    public final void exitSelectionMode() {
        if (this.items != null) {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                SaveOptions saveOptions = (SaveOptions) it.next();
                saveOptions.level = -1;
                saveOptions.enabled = false;
            }
            notifyDataSetChanged();
            // Posted on this thread's looper instead of run inline, so ResetStatesRunnable runs
            // only after this method has returned.
            new Handler().post(new ResetStatesRunnable(this, 1));
        }
        this.selectionMode = false;
        // While host is null only the item flags change; the fragment and activity views are left
        // untouched.
        DeleteAllAction host = this.host;
        if (host != null) {
            HistoryFragment fragment = host.fragment;
            MainActivity activity = fragment.mainActivity;
            activity.viewPager.setScroll(true);
            // slide the top selection bar out upwards
            Animation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -DisplayUtil.dp2px(48.0f));
            animation.setDuration(500L);
            animation.setAnimationListener(new MainAnimationListener(activity, 1));
            activity.functionGroup.startAnimation(animation);
            fragment.bottomSelectionBar.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.contentFrame.getLayoutParams();
            layoutParams.bottomMargin = (int) DisplayUtil.dp2px(0.0f);
            fragment.contentFrame.setLayoutParams(layoutParams);
        }
    }

    /**
     * The row id is the record's createdAt, so two records created in the same millisecond share
     * an id.
     */
    @Override
    public final long getItemId(int position) {
        return ((BaseRecord) this.items.get(position)).createdAt;
    }

    /**
     * Clears every starred flag, then stars only the record at position; a position at or past
     * size stars nothing. All items then get level 1 and enabled true, so each bind expands into
     * the checkbox layout. With a host, pager swiping is turned off and functionGroup is made
     * INVISIBLE and slid in from 48dp above over 500 ms. The bottom bar shows and the content
     * frame gets a 60dp bottom margin before the fragment refreshes its selection UI and count.
     */
    public final void enterSelectionMode(int position) {
        if (this.items != null) {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                ((SaveOptions) it.next()).starred = false;
            }
        }
        if (position < this.items.size()) {
            ((SaveOptions) this.items.get(position)).starred = true;
        }
        if (this.items != null) {
            Iterator it2 = this.items.iterator();
            while (it2.hasNext()) {
                SaveOptions saveOptions = (SaveOptions) it2.next();
                saveOptions.level = 1;
                saveOptions.enabled = true;
            }
            notifyDataSetChanged();
            new Handler().post(new ResetStatesRunnable(this, 0));
        }
        this.selectionMode = true;
        DeleteAllAction host = this.host;
        if (host != null) {
            HistoryFragment fragment = host.fragment;
            MainActivity activity = fragment.mainActivity;
            activity.viewPager.setScroll(false);
            // slide the top selection bar in from above
            Animation animation = new TranslateAnimation(0.0f, 0.0f, -DisplayUtil.dp2px(48.0f), 0.0f);
            animation.setDuration(500L);
            animation.setAnimationListener(new MainAnimationListener(activity, 0));
            activity.functionGroup.setVisibility(View.INVISIBLE);
            activity.functionGroup.startAnimation(animation);
            fragment.bottomSelectionBar.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.contentFrame.getLayoutParams();
            layoutParams.bottomMargin = (int) DisplayUtil.dp2px(60.0f);
            fragment.contentFrame.setLayoutParams(layoutParams);
            fragment.updateSelectionUi();
            fragment.updateCountText();
        }
    }

    /**
     * Built once per adapter on first use. The volatile field plus the re-check inside
     * synchronized keeps two threads from each publishing their own instance.
     */
    public volatile AopInvoker popupInvoker;

    /**
     * Every call goes through popupInvoker. It is built naming the suffixed showPopup method
     * below, the (View, int) parameter types and a dispatcher; proceed gets the anchor and the
     * boxed position in that order.
     */
    public void showPopup(View view, int i) {
        if (popupInvoker == null) {
            synchronized (this) {
                if (popupInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_history_adapter_HistoryAdapter$Invoke017b9ab6e4b7475275041ec2a522e966", HistoryAdapter.class, "showPopup", "showPopup$$1da5e21cd06384469fd623d743c0d872$$AndroidAOP", this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.HistoryAdapterTrackMatch"};
                    invoker.argClasses = new Class[]{View.class, Integer.TYPE};
                    invoker.argNames = new String[]{"anchor", "position"};
                    invoker.returnType = Void.TYPE;
                    invoker.setDispatcher(new AdapterAopInvoker(7));
                    popupInvoker = invoker;
                }
            }
        }
        AopInvoker invoker = popupInvoker;
        invoker.proceed(new Object[]{view, Integer.valueOf(i)});
    }

    /**
     * Builds and shows the row's action popup. The content is measured at its natural size and its
     * width rounded to whole width units. The popup opens above the anchor near the end of the
     * visible rows and below it elsewhere. Its four buttons each get a listener holding this popup
     * and the row position.
     */
    public final void showPopup$$1da5e21cd06384469fd623d743c0d872$$AndroidAOP(View view, int i) {
        FragmentActivity activity = this.activity;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.qr_item_popup, null, false);
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setElevation(5.0f);
        // -2 is WRAP_CONTENT for both sizes until the rounded width is applied below.
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);
        popupWindow.setContentView(inflate);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_btn));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // measure(0, 0) passes UNSPECIFIED specs, so the measured size is the content's natural
        // size.
        popupWindow.getContentView().measure(0, 0);
        int width = popupWindow.getContentView().getMeasuredWidth();
        int height = popupWindow.getContentView().getMeasuredHeight();
        int contentWidth = (int) activity.getResources().getDimension(R.dimen.qr_item_popup_padding);
        int maxWidth = (int) activity.getResources().getDimension(R.dimen.qr_item_popup_max_width);
        int measuredWidth = width - contentWidth;
        int blockWidth = ScreenUtil.getPopupWidthUnit(activity);
        // A measured width no larger than the padding dimension skips the rounding and keeps the
        // raw measured width.
        if (measuredWidth > 0) {
            // round the width up to a whole number of width units, capped at the maximum
            int blockCount = measuredWidth / blockWidth;
            // An exact multiple steps back one unit so the +1 below adds no spare unit. With
            // padding 32 and unit 56, an excess of 118 gives 2 units plus a remainder, so 3 units
            // and width 200. An excess of 112 gives 2 exactly, so 1+1 units and width 144.
            int blockCount2 = measuredWidth % blockWidth == 0 ? blockCount - 1 : blockCount;
            width = Math.min(contentWidth + ((blockCount2 + 1) * blockWidth), maxWidth);
        }
        popupWindow.setWidth(width);
        popupWindow.getContentView().measure(0, 0);
        popupWindow.getContentView().getMeasuredWidth();
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // Once there are more than 5 items, rows at or past lastVisible - 3 open upwards. With
            // last visible 10, positions 7 and later use the reverse animation and a y offset of
            // -height + 30 to sit above the anchor. Others open below with a -30 offset, and both
            // use x offset -60 and END gravity. With any other layout manager no show call is
            // made.
            if (i >= ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() - 3 && getItemCount() > 5) {
                popupWindow.setAnimationStyle(R.style.PopWindowReverseAnim);
                PopupWindowCompat.showAsDropDown(popupWindow, view, -60, -height + 30, Gravity.END);
            } else {
                popupWindow.setAnimationStyle(R.style.PopWindowAnim);
                PopupWindowCompat.showAsDropDown(popupWindow, view, -60, -30, Gravity.END);
            }
        }
        // Each menu listener dismisses this popup before calling actionListener.
        inflate.findViewById(R.id.tv_delete_item_history).setOnClickListener(new HistoryDeleteListener(this, popupWindow, i));
        inflate.findViewById(R.id.tv_recreate_item_history).setOnClickListener(new HistoryRecreateListener(this, popupWindow, i));
        inflate.findViewById(R.id.tv_share_item_history).setOnClickListener(new HistoryShareListener(this, popupWindow, i));
        inflate.findViewById(R.id.tv_select_item_history).setOnClickListener(new HistorySelectListener(this, popupWindow, i));
    }

    public DeleteAllAction host;
}
