/*
 * Fills the placeholder rows of an empty screen from IntHolder codes. Codes 1 and 3 show scan and
 * create prompts with the scan icon, and -2 shows a no-result tip without it. Each created row is
 * sized to a third of the screen height left after a fixed header and the system bars.
 */
package com.tech.qr.create.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tech.qr.R;
import com.tech.qr.adapter.CommonAdapter;
import com.tech.qr.code.IntHolder;

import java.util.ArrayList;

import util.DisplayUtil;

public class CreateEmptyAdapter extends CommonAdapter<IntHolder> {
    public CreateEmptyAdapter(ArrayList data, FragmentActivity activity, int columnCount) {
        super(data, activity, columnCount);
    }

    @Override
    public final void bindItem(CommonViewHolder holder, IntHolder value, int position) {
        // Codes other than 1, 3 and -2 set nothing, which leaves the row's layout defaults or its
        // recycled contents.
        switch (((IntHolder) value).value) {
            case 1:
                holder.setImageRes(R.drawable.icon_scan);
                holder.setTextRes(R.id.item_title, R.string.scan_contact);
                holder.setTextRes(R.id.item_content, R.string.qr_tip2);
                holder.rootView.findViewById(R.id.scan_icon).setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.setImageRes(R.drawable.icon_create);
                holder.setTextRes(R.id.item_title, R.string.create_content);
                holder.setTextRes(R.id.item_content, R.string.qr_tip);
                holder.rootView.findViewById(R.id.scan_icon).setVisibility(View.VISIBLE);
                break;
            case -2:
                holder.setImageRes(R.drawable.icon_scan_tip);
                holder.setTextRes(R.id.item_title, R.string.app_tip);
                holder.setTextRes(R.id.item_content, R.string.result_none_tip);
                holder.rootView.findViewById(R.id.scan_icon).setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public final CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder holder = super.onCreateViewHolder(parent, viewType);
        FragmentActivity activity = this.activity;
        // Three rows fill the screen height left below the header and the system bars
        if(DisplayUtil.hasNavigationBar(activity)) {
            holder.itemView.getLayoutParams().height = (int) (DisplayUtil.screenHeight - activity.getResources().getDimension(com.tech.qr.R.dimen.dp_166)
                    - DisplayUtil.getStatusBarHeight(activity) - DisplayUtil.getNavigationBarHeight(activity)) / 3;
        } else {
            holder.itemView.getLayoutParams().height = (int) (DisplayUtil.screenHeight - activity.getResources().getDimension(com.tech.qr.R.dimen.dp_166)
                    - DisplayUtil.getStatusBarHeight(activity)) / 3;
        }
        return holder;
    }
}
