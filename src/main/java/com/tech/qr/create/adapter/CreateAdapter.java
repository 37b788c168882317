/*
 * Binds creation-history records into list rows and runs a per-row action popup. bindItem gives
 * each row a date header, shown only on the first row of each calendar day, plus an icon, title
 * and text chosen by the record's QR type. It also attaches a CreateMenuButtonListener that holds
 * the row position. That listener calls showPopup, which goes through a lazily built join point to
 * the popup body. The popup's three entries pass the same position to the delete, recreate and
 * share listeners, which report to the shared listener field.
 */
package com.tech.qr.create.adapter;

import aop.AopInvoker;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.qr.model.BaseRecord;
import app.qr.model.QrData;
import app.scan.ScreenUtil;

import com.tech.qr.R;
import com.tech.qr.adapter.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CreateAdapter<T extends BaseRecord> extends CommonAdapter<T> {
    /**
     * Receives the popup's delete, recreate and share callbacks; when it is null, choosing an
     * entry only dismisses the popup.
     */
    public PopupActionListener listener;
    /**
     * Built on the first showPopup call and then reused; volatile, so a thread that sees it
     * non-null also sees its fields already set.
     */
    public volatile AopInvoker showPopupJoinPoint;

    public CreateAdapter(ArrayList list, FragmentActivity activity, int columnCount) {
        super(list, activity, columnCount);
    }

    @Override
    public final void bindItem(CommonViewHolder holder, T item, int position) {
        BaseRecord history = (BaseRecord) item;
        QrData qr = history.content;

        // Row 0 has no predecessor, so it always shows its header; other rows compare only with
        // items[position - 1], so same-day records share one header only when they are adjacent.
        switch (position) {
            case 0:
                holder.rootView.findViewById(R.id.content_date).setVisibility(View.VISIBLE);
                SimpleDateFormat sdf;
                // The year-first pattern is used only when the default locale's language matches
                // Chinese; every other language gets month-first, both with four-digit years.
                if(Locale.getDefault().getLanguage().equals(Locale.CHINA.getLanguage())) {
                    sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                } else {
                    sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
                }
                holder.setText2(R.id.content_date, sdf.format(new Date(history.updatedAt)));
                break;
            default:
                BaseRecord last = (BaseRecord) items.get(position - 1);
                // Both calendars use the default time zone, so a day boundary is judged in local
                // time.
                Calendar current = Calendar.getInstance();
                current.setTimeInMillis(history.updatedAt);
                Calendar previous = Calendar.getInstance();
                previous.setTimeInMillis(last.updatedAt);
                // The date header is shown only where the day changes from the previous item
                if(current.get(Calendar.YEAR) == previous.get(Calendar.YEAR)
                        && current.get(Calendar.MONTH) == previous.get(Calendar.MONTH)
                        && current.get(Calendar.DAY_OF_MONTH) == previous.get(Calendar.DAY_OF_MONTH)) {
                    // GONE also clears a header left visible on a recycled row and removes the
                    // space it took.
                    holder.rootView.findViewById(R.id.content_date).setVisibility(View.GONE);
                } else {
                    holder.rootView.findViewById(R.id.content_date).setVisibility(View.VISIBLE);

                    SimpleDateFormat sdf1;
                    if(Locale.getDefault().getLanguage().equals(Locale.CHINA.getLanguage())) {
                        sdf1 = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                    } else {
                        sdf1 = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
                    }
                    holder.setText2(R.id.content_date, sdf1.format(new Date(history.updatedAt)));
                }
        }

        // qr.type must be non-null, since a string switch on null throws NullPointerException; a
        // type matching no case leaves the icon, title and text as the recycled row last had them.
        switch (qr.type) {
            case "QR_TYPE_TEXT":
                holder.setImageRes(com.tech.qr.R.drawable.icon_text);
                holder.setTextRes(R.id.item_title, com.tech.qr.R.string.scan_txt);
                holder.setText2(R.id.item_content, qr.text);
                break;
            case "QR_TYPE_BAR":
                holder.setImageRes(com.tech.qr.R.drawable.icon_isbn);
                holder.setTextRes(R.id.item_title, com.tech.qr.R.string.scan_isbn);
                holder.setText2(R.id.item_content, qr.text);
                break;
            case "QR_TYPE_URL":
                holder.setImageRes(com.tech.qr.R.drawable.icon_url);
                holder.setTextRes(R.id.item_title, com.tech.qr.R.string.scan_url);
                holder.setText2(R.id.item_content, qr.text);
                break;
            case "QR_TYPE_WIFI":
                holder.setImageRes(com.tech.qr.R.drawable.icon_wifi);
                holder.setTextRes(R.id.item_title, com.tech.qr.R.string.scan_wifi);
                // Wi-Fi rows show the network name followed by the hidden flag printed as text.
                holder.setText2(R.id.item_content, qr.ssid + " " + qr.hidden);
                break;
            case "QR_TYPE_CONTACT":
                holder.setImageRes(com.tech.qr.R.drawable.icon_contact);
                holder.setTextRes(R.id.item_title, com.tech.qr.R.string.scan_contact);
                holder.setText2(R.id.item_content, qr.name + " " + qr.phone);
                break;
            case "QR_TYPE_TEL":
                holder.setImageRes(com.tech.qr.R.drawable.icon_tel);
                holder.setTextRes(R.id.item_title, com.tech.qr.R.string.scan_tel);
                holder.setText2(R.id.item_content, qr.phone);
                break;
            case "QR_TYPE_EMAIL":
                holder.setImageRes(com.tech.qr.R.drawable.icon_email);
                holder.setTextRes(R.id.item_title, com.tech.qr.R.string.scan_email);
                holder.setText2(R.id.item_content, qr.email);
                break;
            case "QR_TYPE_MESSAGE":
                holder.setImageRes(com.tech.qr.R.drawable.icon_msg);
                holder.setTextRes(R.id.item_title, com.tech.qr.R.string.scan_msg);
                holder.setText2(R.id.item_content, qr.text);
                break;
        }

        // A new listener is made on every bind and captures the position at bind time; the popup
        // actions later act on that index.
        View.OnClickListener listener = new CreateMenuButtonListener(this, position);
        holder.rootView.findViewById(R.id.item_menu).setOnClickListener(listener);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the record's createdAt value, so two records created in the same millisecond
        // share an id.
        return items.get(position).createdAt;
    }

    // Routes the call through the AOP join point, which runs the tracking aspect and then the real body
    public void showPopup(View anchor, int position) {
        // The join point is built at most once per adapter; index 4 matches no case in
        // IndexedInvoker, so its default branch calls the popup body with the anchor and position.
        if (showPopupJoinPoint == null) {
            synchronized (this) {
                if (showPopupJoinPoint == null) {
                    AopInvoker newJoinPoint = new AopInvoker("com_tech_qr_create_adapter_CreateAdapter$Invokede2cfc1f99a4b96f5dfb394ecfddb71a",
                            CreateAdapter.class, "showPopup", "showPopup$$95aa77bcea5acee0d734768f39a1b574$$AndroidAOP",
                            this);
                    newJoinPoint.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.CreateAdapterTrackMatch"};
                    newJoinPoint.argClasses = new Class[]{View.class, int.class};
                    newJoinPoint.argNames = new String[]{"anchor", "position"};
                    newJoinPoint.returnType = void.class;
                    newJoinPoint.setOriginalInvoke(new IndexedInvoker(4));
                    showPopupJoinPoint = newJoinPoint;
                }
            }
        }
        AopInvoker joinPoint = showPopupJoinPoint;
        joinPoint.execute(new Object[]{anchor, position});
    }

    public final void showPopup$$95aa77bcea5acee0d734768f39a1b574$$AndroidAOP(View anchor, int position) {
        FragmentActivity activity = this.activity;
        // Inflated with a null parent, so the layout's root params are dropped and the popup's own
        // WRAP_CONTENT sizes apply.
        View view = LayoutInflater.from(activity).inflate(com.tech.qr.R.layout.popup_create_operation, null, false);
        PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setElevation(5);
        popupWindow.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(com.tech.qr.R.drawable.shape_round));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        // measure(0, 0) passes UNSPECIFIED specs, which gives the content's natural size before
        // any width is set.
        popupWindow.getContentView().measure(0, 0);
        int popupHeight = popupWindow.getContentView().getMeasuredHeight();
        int popupWidth = popupWindow.getContentView().getMeasuredWidth();
        int padding = (int) activity.getResources().getDimension(com.tech.qr.R.dimen.dp_32);
        int biggestWidth = (int) activity.getResources().getDimension(com.tech.qr.R.dimen.dp_225);
        int width = ScreenUtil.getWidthStep(activity);
        int targetWidth = popupWidth - padding;
        // Round the content width up to a whole number of steps, capped at the biggest width
        if(targetWidth > 0) {
            popupWidth = targetWidth / width;
            if(targetWidth % width != 0) {
                popupWidth++;
            }
            popupWidth = padding + popupWidth * width;
            if(popupWidth > biggestWidth) {
                popupWidth = biggestWidth;
            }
        }
        popupWindow.setWidth(popupWidth);

        popupWindow.getContentView().measure(0, 0);
        popupWidth = popupWindow.getContentView().getMeasuredWidth();

        // The popup is shown only when the list uses a LinearLayoutManager; the entry listeners
        // below are attached either way.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int lastPosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
            // Once the list has more than five items, rows within two of the last visible one open
            // the popup upward so it stays above the bottom edge; for example, a last visible
            // position of 10 sends rows 8 to 10 upward.
            if(position >= lastPosition - 2 && getItemCount() > 5) {
                popupWindow.setAnimationStyle(R.style.popup_window_top_anim_style);
                // The y offset of -popupHeight + 30 lifts the popup by its measured height less 30
                // px, so its bottom sits 30 px below the anchor's bottom edge; the x offset of -60
                // moves it from the END-aligned edge.
                PopupWindowCompat.showAsDropDown(popupWindow,anchor, -60, -popupHeight + 30, Gravity.END);
            } else {
                popupWindow.setAnimationStyle(R.style.popup_window_anim_style);
                // In the downward case the popup's top overlaps the anchor's bottom edge by 30 px.
                PopupWindowCompat.showAsDropDown(popupWindow,anchor, -60, -30, Gravity.END);
            }
        }

        // Each entry gets the popup and the same position, so its listener can dismiss the window
        // before it reports.
        View delete = view.findViewById(R.id.menu1);
        delete.setOnClickListener(new CreateDeleteListener(this, popupWindow, position));
        View reCreate = view.findViewById(R.id.menu2);
        reCreate.setOnClickListener(new CreateRecreateListener(this, popupWindow, position));
        View share = view.findViewById(R.id.menu3);
        share.setOnClickListener(new CreateShareListener(this, popupWindow, position));
    }
}
