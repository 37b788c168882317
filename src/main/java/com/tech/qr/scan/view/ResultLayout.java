/*
 * Builds, entirely in code, the view tree of a scan result screen. The top is a preview area
 * holding a status animation, an icon, a caption and a retry or scan-again control. Below it sits
 * a sheet with a card containing a title row, up to six label/value rows with action icons, a
 * scrolling text box and four stacked buttons. The constructor is the only member: it sets the
 * offset range and flags held by BaseResultLayout, creates two ActionHandler instances, and
 * registers this view as the OnClickListener of every clickable child, so all taps reach the one
 * inherited onClick. Most optional pieces start GONE, so at first only the preview, the scan-again
 * control and the empty card shell show.
 */
package com.tech.qr.scan.view;

import app.qr.dispatch.ActionHandler;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.tech.qr.base.BassApplication;

import static util.DisplayUtil.dp;

public class ResultLayout extends BaseResultLayout {

    /**
     * Uses the (Context, AttributeSet) signature the layout inflater calls. The order of addView
     * calls matters twice: later FrameLayout children draw on top of earlier ones, and
     * LinearLayout children stack in the order they are added.
     */
    public ResultLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Both offsets are whole pixels. maxOffset adds the already truncated minOffset to
        // dp(177.33) and truncates again, so in dp terms the range runs from 48 to 225.33.
        minOffset = (int) dp(48.0f);
        maxOffset = (int) (dp(177.33f) + minOffset);
        lastMoveY = -1.0f;
        // currentOffset starts equal to maxOffset, the same expression used below as the sheet's
        // top margin, so the stored offset and the sheet's first position agree.
        currentOffset = (int) (dp(177.33f) + minOffset);
        textBuffer = new StringBuilder();
        reloadPending = false;
        checkedFlag = false;
        payRequested = false;
        interceptDrag = false;
        Context appContext = BassApplication.instance;
        // dataLoader and networkHelper get separate ActionHandler instances built with different
        // arguments.
        ActionHandler handler = new ActionHandler(24);
        // looked up but not used
        WifiManager wifiManager = (WifiManager) appContext.getApplicationContext().getSystemService("wifi");
        dataLoader = handler;
        networkHelper = new ActionHandler(15);

        // Arabic locales put the divider indent on the right side
        final boolean isRtl = String.valueOf(getContext().getResources().getConfiguration().locale).contains("ar_");


        // region Preview layer: status icon + text
        previewLayer = new FrameLayout(getContext());
        FrameLayout.LayoutParams frameLayoutParams;

        // The layer is 195.33dp tall below a 30dp top margin, so it ends at 30 + 195.33 =
        // 225.33dp, which is where the sheet begins in dp terms.
        frameLayoutParams = new FrameLayout.LayoutParams(-1, (int) dp(195.33f));
        frameLayoutParams.topMargin = (int) (dp(30.0f));
        frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(previewLayer, frameLayoutParams);

        // A 185dp square centred at the top of the preview; the animation and the icon both fill
        // it and sit on top of each other.
        ViewGroup statusContainer = new FrameLayout(getContext());
        frameLayoutParams = new FrameLayout.LayoutParams((int) dp(185.0f), (int) dp(185.0f));
        frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        previewLayer.addView(statusContainer, frameLayoutParams);

        statusAnimation = new LottieAnimationView(getContext());


        frameLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        statusContainer.addView(statusAnimation, frameLayoutParams);
        // Added after statusAnimation, so the icon draws above the animation inside the square.
        statusIcon = new ImageView(getContext());
        // CENTER_INSIDE keeps the image at its own size unless it is larger than the square, in
        // which case it scales it down keeping the aspect ratio.
        statusIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        frameLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        statusContainer.addView(statusIcon, frameLayoutParams);
        // The caption is placed on previewLayer itself rather than inside the square, so its
        // bottom position is measured against the 195.33dp layer.
        statusText = new TextView(getContext());
        // setTextSize(float) is in sp, while the layout sizes here go through dp().
        statusText.setTextSize(12.0f);
        statusText.setTextColor(-1);
        statusText.setGravity(Gravity.CENTER);
        frameLayoutParams = new FrameLayout.LayoutParams(-2, -2);
        // Gravity 81 is BOTTOM (80) combined with CENTER_HORIZONTAL (1).
        frameLayoutParams.gravity = 81;
        frameLayoutParams.bottomMargin = (int) (dp(10.0f));
        frameLayoutParams.leftMargin = (int) (dp(36.0f));
        frameLayoutParams.rightMargin = (int) (dp(36.0f));
        previewLayer.addView(statusText, frameLayoutParams);

        // The retry pill and the scan-again control share the same bottom-centred spot with a
        // 3.67dp bottom margin. Retry starts GONE, so only scan-again shows at first; showing both
        // at once would overlap them.
        retryLayout = new LinearLayout(getContext());
        // The listener sits on the whole pill, so a tap on its label or its arrow, which are not
        // clickable themselves, reaches the same handler.
        retryLayout.setOnClickListener(this);
        retryLayout.setBackgroundResource(2131230825);
        retryLayout.setVisibility(View.GONE);
        retryLayout.setOrientation(LinearLayout.HORIZONTAL);
        retryLayout.setPadding((int) dp(12.0f), (int) dp(4.0f), (int) dp(12.0f), (int) dp(4.0f));
        frameLayoutParams = new FrameLayout.LayoutParams(-2, -2);
        frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        frameLayoutParams.bottomMargin = (int) (dp(3.67f));
        frameLayoutParams.leftMargin = (int) (dp(36.0f));
        frameLayoutParams.rightMargin = (int) (dp(36.0f));
        previewLayer.addView(retryLayout, frameLayoutParams);

        TextView retryLabel = new TextView(getContext());
        retryLabel.setText(2131755251);
        retryLabel.setTextSize(12.0f);
        retryLabel.setTextColor(-1);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        retryLayout.addView(retryLabel, linearLayoutParams);
        // The 16dp icon follows the label with a 5.33dp gap, and both are centred vertically in
        // the horizontal pill.
        ImageView retryIcon = new ImageView(getContext());
        retryIcon.setImageResource(2131230995);
        linearLayoutParams = new LinearLayout.LayoutParams((int) dp(16.0f), (int) dp(16.0f));
        linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        linearLayoutParams.leftMargin = (int) (dp(5.33f));
        retryLayout.addView(retryIcon, linearLayoutParams);

        // scan-again button layout
        scanAgainLayout = new FrameLayout(getContext());
        // Only this outer frame listens for clicks; taps on the inner pill and on the overlay
        // image pass up to it.
        scanAgainLayout.setOnClickListener(this);
        // The height is fixed at 24dp, matching the inner pill and the overlay image, so all three
        // share the same vertical bounds.
        frameLayoutParams = new FrameLayout.LayoutParams(-2, (int) dp(24.0f));
        frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        frameLayoutParams.bottomMargin = (int) (dp(3.67f));
        frameLayoutParams.leftMargin = (int) (dp(36.0f));
        frameLayoutParams.rightMargin = (int) (dp(36.0f));
        previewLayer.addView(scanAgainLayout, frameLayoutParams);

        // Mirrors the retry pill but puts the icon before the text, with the 5.33dp gap on the
        // icon's end side.
        LinearLayout scanAgainInner = new LinearLayout(getContext());
        scanAgainInner.setBackgroundResource(2131230826);
        scanAgainInner.setOrientation(LinearLayout.HORIZONTAL);
        scanAgainInner.setPadding((int) dp(12.0f), (int) dp(4.0f), (int) dp(12.0f), (int) dp(4.0f));
        frameLayoutParams = new FrameLayout.LayoutParams(-2, (int) dp(24.0f));
        scanAgainLayout.addView(scanAgainInner, frameLayoutParams);

        ImageView scanAgainIcon = new ImageView(getContext());
        scanAgainIcon.setImageResource(2131230998);
        LinearLayout.LayoutParams scanAgainIconParams = new LinearLayout.LayoutParams((int) dp(16.0f), (int) dp(16.0f));
        // Gravity 16 is CENTER_VERTICAL.
        scanAgainIconParams.gravity = 16;
        scanAgainIconParams.rightMargin = (int) (dp(5.33f));
        scanAgainInner.addView(scanAgainIcon, scanAgainIconParams);

        TextView scanAgainText = new TextView(getContext());
        scanAgainText.setText(2131755250);
        scanAgainText.setTextSize(12.0f);
        scanAgainText.setTextColor(-1);
        // The variable is reassigned to fresh params for the text, so the icon keeps the params it
        // was given above.
        scanAgainIconParams = new LinearLayout.LayoutParams(-2, -2);
        scanAgainIconParams.gravity = 16;
        scanAgainInner.addView(scanAgainText, scanAgainIconParams);

        // icon overlaid on the scan-again button
        scanBarImage = new ImageView(getContext());
        // Added after the inner pill, this 44 by 24dp image draws over its start side at the
        // frame's default top-start gravity. The 10dp side padding leaves a 24dp middle where
        // CENTER draws the image unscaled. The pill's own icon lies between 12 and 28dp from the
        // start, inside this 44dp span.
        scanBarImage.setImageResource(2131230993);
        scanBarImage.setScaleType(ImageView.ScaleType.CENTER);
        scanBarImage.setPadding((int) dp(10.0f), 0, (int) dp(10.0f), 0);
        frameLayoutParams = new FrameLayout.LayoutParams((int) dp(44.0f), (int) dp(24.0f)); // same height as scanAgainLayout
        scanAgainLayout.addView(scanBarImage, frameLayoutParams);
        // endregion
        // region Bottom sheet: card with result details
        sheetLayout = new FrameLayout(getContext());
        // Added after previewLayer, so the sheet draws above the preview wherever they overlap.
        // With MATCH_PARENT height, FrameLayout subtracts the top margin, so the sheet runs from
        // the maxOffset value down to the bottom edge.
        sheetLayout.setBackgroundColor(-1052427);
        frameLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        frameLayoutParams.topMargin = (int) (dp(177.33f) + minOffset);
        addView(sheetLayout, frameLayoutParams);

        // dark strip at the top of the sheet
        View dragHandle = new View(getContext());
        dragHandle.setBackgroundColor(-14734279);
        // The strip is 32dp tall and as wide as the sheet.
        FrameLayout.LayoutParams dragHandleParams = new FrameLayout.LayoutParams(-1, (int) dp(32.0f));
        sheetLayout.addView(dragHandle, dragHandleParams);

        // card background
        FrameLayout cardLayout = new FrameLayout(getContext());
        // The card is added after the strip and also starts at the sheet's top, so it covers the
        // strip except in its 7.67dp side margins.
        frameLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        frameLayoutParams.leftMargin = (int) (dp(7.67f));
        frameLayoutParams.rightMargin = (int) (dp(7.67f));
        cardLayout.setBackgroundResource(2131230823);
        sheetLayout.addView(cardLayout, frameLayoutParams);

        // icon + title row at the top of the card
        LinearLayout iconTitleRow = new LinearLayout(getContext());
        iconTitleRow.setOrientation(LinearLayout.HORIZONTAL);
        // The row is 24dp tall at 20.67dp from the card top, ending at 44.67dp; the scroll view
        // below starts at 48.67dp, leaving a 4dp gap.
        frameLayoutParams = new FrameLayout.LayoutParams(-2, (int) dp(24.0f));
        frameLayoutParams.topMargin = (int) (dp(20.67f));
        frameLayoutParams.leftMargin = (int) (dp(16.0f));
        frameLayoutParams.rightMargin = (int) (dp(16.0f));
        cardLayout.addView(iconTitleRow, frameLayoutParams);

        iconView = new ImageView(getContext());
        // The 24dp icon is as tall as its row.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) dp(24.0f), (int) dp(24.0f));
        iconTitleRow.addView(iconView, iconParams);

        titleText = new TextView(getContext());
        titleText.setTextColor(-12828841);
        titleText.setTextSize(14.0f);
        // setFakeBoldText thickens the glyphs in the paint, so the title reads bold without
        // changing the Typeface, unlike the primary button, which uses DEFAULT_BOLD.
        titleText.getPaint().setFakeBoldText(true);
        iconParams = new LinearLayout.LayoutParams(-2, -2);
        iconParams.leftMargin = (int) (dp(16.0f));
        iconParams.rightMargin = (int) (dp(16.0f));
        // Centres the title vertically within the 24dp row beside the icon.
        iconParams.gravity = 16;
        iconTitleRow.addView(titleText, iconParams);

        // scrollable content area
        ScrollView scrollView = new ScrollView(getContext());
        frameLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        frameLayoutParams.topMargin = (int) (dp(48.67f));
        frameLayoutParams.leftMargin = (int) (dp(7.67f));
        frameLayoutParams.rightMargin = (int) (dp(7.67f));
        cardLayout.addView(scrollView, frameLayoutParams);

        LinearLayout contentColumn = new LinearLayout(getContext());
        contentColumn.setOrientation(LinearLayout.VERTICAL);
        // The column asks for MATCH_PARENT, but ScrollView measures its child's height without a
        // limit, so the column grows with its content and scrolls once it is taller than the card.
        scrollView.addView(contentColumn, new FrameLayout.LayoutParams(-1, -1));

        // info block with up to six label/value rows
        headerLayout = new LinearLayout(getContext());
        // The block stacks in fixed order: the first row (footerLayout), then five divider/row
        // pairs, giving six rows and five dividers. The block and every row and divider start
        // GONE, so the block shows nothing until their visibility changes.
        headerLayout.setVisibility(View.GONE);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setBackgroundResource(2131230824);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(-1, -2);
        headerLayout.setPadding(0, (int) dp(8.0f), 0, (int) dp(8.0f));
        contentParams.topMargin = (int) (dp(10.0f));
        contentParams.leftMargin = (int) (dp(16.0f));
        contentParams.rightMargin = (int) (dp(16.0f));
        contentColumn.addView(headerLayout, contentParams);

        // footerLayout is the first row of the block and holds headerText, row1Text and row1Icon;
        // it is the only row with no divider above it.
        footerLayout = new LinearLayout(getContext());
        footerLayout.setVisibility(View.GONE);
        footerLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentParams = new LinearLayout.LayoutParams(-1, -2);
        headerLayout.addView(footerLayout, contentParams);

        // label of the first row
        headerText = new TextView(getContext());
        headerText.setTextColor(-2143535273);
        // Every row follows one pattern: an 87dp label with 16dp side margins, a value that takes
        // the rest of the width, and a 24dp action icon. Label and value share the 11.67dp top
        // margin, so their first lines align.
        contentParams = new LinearLayout.LayoutParams((int) dp(87.0f), -2);
        contentParams.topMargin = (int) (dp(11.67f));
        contentParams.leftMargin = (int) (dp(16.0f));
        contentParams.rightMargin = (int) (dp(16.0f));
        footerLayout.addView(headerText, contentParams);

        row1Text = new TextView(getContext());
        row1Text.setTextColor(-14011588);
        contentParams = new LinearLayout.LayoutParams(0, -2);
        // Width 0 with weight 1 gives the value all leftover width. For a 360dp row: 360 - (16 +
        // 87 + 16) - (13 + 24 + 8) = 196dp. The value's top and bottom margins of 11.67dp set the
        // row height around its text.
        contentParams.weight = 1.0f;
        contentParams.topMargin = (int) (dp(11.67f));
        contentParams.bottomMargin = (int) (dp(11.67f));
        footerLayout.addView(row1Text, contentParams);

        // right-side action icon of the first row
        row1Icon = new ImageView(getContext());
        // All six row icons share this image and this listener, so the handler can tell them apart
        // only by the view it is given.
        row1Icon.setOnClickListener(this);
        row1Icon.setImageResource(2131230991);
        contentParams = new LinearLayout.LayoutParams((int) dp(24.0f), (int) dp(24.0f));
        contentParams.leftMargin = (int) (dp(13.0f));

        // The 8dp top margin with no gravity keeps the icon near the top of the row, beside the
        // first line of a value that wraps onto several lines, rather than centred.
        contentParams.topMargin = (int) (dp(8.0f));
        contentParams.rightMargin = (int) (dp(8.0f));
        footerLayout.addView(row1Icon, contentParams);

        // divider below the first row
        row1Divider = new View(getContext());
        // Each divider's visibility is separate from its rows, so showing a row does not show the
        // line above it.
        row1Divider.setVisibility(View.GONE);
        row1Divider.setBackgroundColor(getResources().getColor(2131099875));
        contentParams = new LinearLayout.LayoutParams(-1, (int) dp(0.33f));
        // A locale printing as, for example, ar_EG moves the 113dp indent to the right margin; any
        // other locale keeps it on the left.
        if (isRtl) {
            contentParams.rightMargin = (int) (dp(113.0f));
        } else {
            contentParams.leftMargin = (int) (dp(113.0f));
        }
        headerLayout.addView(row1Divider, contentParams);

        // row 1 container: label + value + action icon
        row1Container = new LinearLayout(getContext());
        // The later rows repeat the first row's layout. The fields are offset by one:
        // row1Container holds row1Label, row2Text and row2Icon, and so on up to row5Container,
        // which holds row5Label, row6Text and row6Icon.
        row1Container.setVisibility(View.GONE);
        row1Container.setOrientation(LinearLayout.HORIZONTAL);
        contentParams = new LinearLayout.LayoutParams(-1, -2);
        headerLayout.addView(row1Container, contentParams);

        // label (row 1)
        row1Label = new TextView(getContext());
        row1Label.setTextColor(-2143535273);
        contentParams = new LinearLayout.LayoutParams((int) dp(87.0f), -2);
        contentParams.topMargin = (int) (dp(11.67f));
        contentParams.leftMargin = (int) (dp(16.0f));
        contentParams.rightMargin = (int) (dp(16.0f));
        row1Container.addView(row1Label, contentParams);

        // value text for row 1
        row2Text = new TextView(getContext());
        row2Text.setTextColor(-14011588);
        contentParams = new LinearLayout.LayoutParams(0, -2);
        contentParams.weight = 1.0f;
        contentParams.topMargin = (int) (dp(11.67f));
        contentParams.bottomMargin = (int) (dp(11.67f));
        row1Container.addView(row2Text, contentParams);

        // right-side action icon for row 1
        row2Icon = new ImageView(getContext());
        row2Icon.setOnClickListener(this);
        row2Icon.setImageResource(2131230991);
        contentParams = new LinearLayout.LayoutParams((int) dp(24.0f), (int) dp(24.0f));
        contentParams.leftMargin = (int) (dp(13.0f));

        contentParams.topMargin = (int) (dp(8.0f));
        contentParams.rightMargin = (int) (dp(8.0f));
        row1Container.addView(row2Icon, contentParams);

        // divider for row 1
        row2Divider = new View(getContext());
        // Sits between the row1Container row and the row2Container row.
        row2Divider.setVisibility(View.GONE);
        row2Divider.setBackgroundColor(getResources().getColor(2131099875));
        contentParams = new LinearLayout.LayoutParams(-1, (int) dp(0.33f));
        if (isRtl) {
            contentParams.rightMargin = (int) (dp(113.0f));
        } else {
            contentParams.leftMargin = (int) (dp(113.0f));
        }
        headerLayout.addView(row2Divider, contentParams);

        // row 2 container: label + value + action icon
        row2Container = new LinearLayout(getContext());
        // Added after row2Divider, so it is the third row of the block.
        row2Container.setVisibility(View.GONE);
        row2Container.setOrientation(LinearLayout.HORIZONTAL);
        contentParams = new LinearLayout.LayoutParams(-1, -2);
        headerLayout.addView(row2Container, contentParams);

        // label (row 2)
        row2Label = new TextView(getContext());
        row2Label.setTextColor(-2143535273);
        contentParams = new LinearLayout.LayoutParams((int) dp(87.0f), -2);
        contentParams.topMargin = (int) (dp(11.67f));
        contentParams.leftMargin = (int) (dp(16.0f));
        contentParams.rightMargin = (int) (dp(16.0f));
        row2Container.addView(row2Label, contentParams);

        // value text for row 2
        row3Text = new TextView(getContext());
        row3Text.setTextColor(-14011588);
        contentParams = new LinearLayout.LayoutParams(0, -2);
        contentParams.weight = 1.0f;
        contentParams.topMargin = (int) (dp(11.67f));
        contentParams.bottomMargin = (int) (dp(11.67f));
        row2Container.addView(row3Text, contentParams);

        // right-side action icon for row 2
        row3Icon = new ImageView(getContext());
        row3Icon.setOnClickListener(this);
        row3Icon.setImageResource(2131230991);
        contentParams = new LinearLayout.LayoutParams((int) dp(24.0f), (int) dp(24.0f));
        contentParams.leftMargin = (int) (dp(13.0f));

        contentParams.topMargin = (int) (dp(8.0f));
        contentParams.rightMargin = (int) (dp(8.0f));
        row2Container.addView(row3Icon, contentParams);

        // divider for row 2
        row3Divider = new View(getContext());
        row3Divider.setVisibility(View.GONE);
        row3Divider.setBackgroundColor(getResources().getColor(2131099875));
        contentParams = new LinearLayout.LayoutParams(-1, (int) dp(0.33f));
        if (isRtl) {
            contentParams.rightMargin = (int) (dp(113.0f));
        } else {
            contentParams.leftMargin = (int) (dp(113.0f));
        }
        headerLayout.addView(row3Divider, contentParams);

        // row 3 container: label + value + action icon
        row3Container = new LinearLayout(getContext());
        // Fourth row of the block, after row3Divider.
        row3Container.setVisibility(View.GONE);
        row3Container.setOrientation(LinearLayout.HORIZONTAL);
        contentParams = new LinearLayout.LayoutParams(-1, -2);
        headerLayout.addView(row3Container, contentParams);

        // label (row 3)
        row3Label = new TextView(getContext());
        row3Label.setTextColor(-2143535273);
        contentParams = new LinearLayout.LayoutParams((int) dp(87.0f), -2);
        contentParams.topMargin = (int) (dp(11.67f));
        contentParams.leftMargin = (int) (dp(16.0f));
        contentParams.rightMargin = (int) (dp(16.0f));
        row3Container.addView(row3Label, contentParams);

        // value text for row 3
        row4Text = new TextView(getContext());
        row4Text.setTextColor(-14011588);
        contentParams = new LinearLayout.LayoutParams(0, -2);
        contentParams.weight = 1.0f;
        contentParams.topMargin = (int) (dp(11.67f));
        contentParams.bottomMargin = (int) (dp(11.67f));
        row3Container.addView(row4Text, contentParams);

        // right-side action icon for row 3
        row4Icon = new ImageView(getContext());
        row4Icon.setOnClickListener(this);
        row4Icon.setImageResource(2131230991);
        contentParams = new LinearLayout.LayoutParams((int) dp(24.0f), (int) dp(24.0f));
        contentParams.leftMargin = (int) (dp(13.0f));

        contentParams.topMargin = (int) (dp(8.0f));
        contentParams.rightMargin = (int) (dp(8.0f));
        row3Container.addView(row4Icon, contentParams);

        // divider for row 3
        row4Divider = new View(getContext());
        row4Divider.setVisibility(View.GONE);
        row4Divider.setBackgroundColor(getResources().getColor(2131099875));
        contentParams = new LinearLayout.LayoutParams(-1, (int) dp(0.33f));
        if (isRtl) {
            contentParams.rightMargin = (int) (dp(113.0f));
        } else {
            contentParams.leftMargin = (int) (dp(113.0f));
        }
        headerLayout.addView(row4Divider, contentParams);

        // row 4 container: label + value + action icon
        row4Container = new LinearLayout(getContext());
        // Fifth row of the block, after row4Divider.
        row4Container.setVisibility(View.GONE);
        row4Container.setOrientation(LinearLayout.HORIZONTAL);
        contentParams = new LinearLayout.LayoutParams(-1, -2);
        headerLayout.addView(row4Container, contentParams);

        // label (row 4)
        row4Label = new TextView(getContext());
        row4Label.setTextColor(-2143535273);
        contentParams = new LinearLayout.LayoutParams((int) dp(87.0f), -2);
        contentParams.topMargin = (int) (dp(11.67f));
        contentParams.leftMargin = (int) (dp(16.0f));
        contentParams.rightMargin = (int) (dp(16.0f));
        row4Container.addView(row4Label, contentParams);

        // value text for row 4
        row5Text = new TextView(getContext());
        row5Text.setTextColor(-14011588);
        contentParams = new LinearLayout.LayoutParams(0, -2);
        contentParams.weight = 1.0f;
        contentParams.topMargin = (int) (dp(11.67f));
        contentParams.bottomMargin = (int) (dp(11.67f));
        row4Container.addView(row5Text, contentParams);

        // right-side action icon for row 4
        row5Icon = new ImageView(getContext());
        row5Icon.setOnClickListener(this);
        row5Icon.setImageResource(2131230991);
        contentParams = new LinearLayout.LayoutParams((int) dp(24.0f), (int) dp(24.0f));
        contentParams.leftMargin = (int) (dp(13.0f));

        contentParams.topMargin = (int) (dp(8.0f));
        contentParams.rightMargin = (int) (dp(8.0f));
        row4Container.addView(row5Icon, contentParams);

        // divider for row 4
        row5Divider = new View(getContext());
        row5Divider.setVisibility(View.GONE);
        row5Divider.setBackgroundColor(getResources().getColor(2131099875));
        contentParams = new LinearLayout.LayoutParams(-1, (int) dp(0.33f));
        if (isRtl) {
            contentParams.rightMargin = (int) (dp(113.0f));
        } else {
            contentParams.leftMargin = (int) (dp(113.0f));
        }
        // row5Divider is the last divider; row5Container follows and ends the info block.
        headerLayout.addView(row5Divider, contentParams);

        // row 5 container: label + value + action icon
        row5Container = new LinearLayout(getContext());
        // Sixth and final row; its icon row6Icon is the last clickable view in the block.
        row5Container.setVisibility(View.GONE);
        row5Container.setOrientation(LinearLayout.HORIZONTAL);
        contentParams = new LinearLayout.LayoutParams(-1, -2);
        headerLayout.addView(row5Container, contentParams);

        // label (row 5)
        row5Label = new TextView(getContext());
        row5Label.setTextColor(-2143535273);
        contentParams = new LinearLayout.LayoutParams((int) dp(87.0f), -2);
        contentParams.topMargin = (int) (dp(11.67f));
        contentParams.leftMargin = (int) (dp(16.0f));
        contentParams.rightMargin = (int) (dp(16.0f));
        row5Container.addView(row5Label, contentParams);

        // value text for row 5
        row6Text = new TextView(getContext());
        row6Text.setTextColor(-14011588);
        contentParams = new LinearLayout.LayoutParams(0, -2);
        contentParams.weight = 1.0f;
        contentParams.topMargin = (int) (dp(11.67f));
        contentParams.bottomMargin = (int) (dp(11.67f));
        row5Container.addView(row6Text, contentParams);

        // right-side action icon for row 5
        row6Icon = new ImageView(getContext());
        row6Icon.setOnClickListener(this);
        row6Icon.setImageResource(2131230991);
        contentParams = new LinearLayout.LayoutParams((int) dp(24.0f), (int) dp(24.0f));
        contentParams.leftMargin = (int) (dp(13.0f));

        contentParams.topMargin = (int) (dp(8.0f));
        contentParams.rightMargin = (int) (dp(8.0f));
        row5Container.addView(row6Icon, contentParams);
        // multi-line text area inside its own scroll view
        row6Container = new FrameLayout(getContext());
        row6Container.setVisibility(View.GONE);
        row6Container.setBackgroundResource(2131230824);
        // A fixed 120dp height with 19.67dp top and bottom padding leaves 120 - 2 × 19.67 =
        // 80.66dp for the inner scroll view, so long text scrolls inside the box instead of
        // lengthening the card.
        contentParams = new LinearLayout.LayoutParams(-1, (int) dp(120.0f));
        row6Container.setPadding((int) dp(16.0f), (int) dp(19.67f), (int) dp(16.0f), (int) dp(19.67f));
        contentParams.topMargin = (int) (dp(14.0f));
        contentParams.leftMargin = (int) (dp(16.0f));
        contentParams.rightMargin = (int) (dp(16.0f));
        contentColumn.addView(row6Container, contentParams);
        // This ScrollView nests inside the card's ScrollView and is sized only by the box around
        // it.
        ScrollView row6Scroll = new ScrollView(getContext());
        frameLayoutParams = new FrameLayout.LayoutParams(-1, -2);
        row6Container.addView(row6Scroll, frameLayoutParams);
        row6Label = new TextView(getContext());
        // Adds dp(5) pixels between lines; the multiplier of 1 leaves the normal line height
        // unscaled.
        row6Label.setLineSpacing(dp(5.0f), 1.f);
        frameLayoutParams = new FrameLayout.LayoutParams(-1, -2);
        row6Label.setTextSize(12.0f);
        row6Label.setTextColor(getResources().getColor(2131099876));
        row6Scroll.addView(row6Label, frameLayoutParams);
        // endregion
        // region Bottom action buttons

        // primary action button
        primaryActionButton = new TextView(getContext());
        // Each of the four buttons gets its own id, unlike the other clickable views here, so they
        // can also be looked up or told apart by id.
        primaryActionButton.setId(2131296590);
        primaryActionButton.setVisibility(View.GONE);
        primaryActionButton.setTypeface(Typeface.DEFAULT_BOLD);
        primaryActionButton.setOnClickListener(this);
        primaryActionButton.setTextColor(Color.WHITE);
        primaryActionButton.setGravity(Gravity.CENTER);
        primaryActionButton.setTextSize(14.0f);
        primaryActionButton.setBackgroundResource(2131231004);
        // Buttons are 48dp tall with 16dp side margins. The primary has a 24dp top gap and the
        // three below it 10dp each, so all four together take 4 × 48 + 24 + 3 × 10 = 246dp. A GONE
        // button takes no space and leaves no gap.
        contentParams = new LinearLayout.LayoutParams(-1, (int) dp(48.0f));
        contentParams.topMargin = (int) (dp(24.0f));
        contentParams.leftMargin = (int) (dp(16.0f));
        contentParams.rightMargin = (int) (dp(16.0f));
        contentColumn.addView(primaryActionButton, contentParams);

        // secondary action button
        secondaryActionButton = new TextView(getContext());
        secondaryActionButton.setId(2131296591);
        // Shares its text colour and background with the copy and tertiary buttons; only the
        // primary is bold with a white label.
        secondaryActionButton.setTextColor(-1069793449);
        secondaryActionButton.setVisibility(View.GONE);
        secondaryActionButton.setGravity(Gravity.CENTER);
        secondaryActionButton.setTextSize(14.0f);
        secondaryActionButton.setBackgroundResource(2131231002);
        secondaryActionButton.setOnClickListener(this);
        contentParams = new LinearLayout.LayoutParams(-1, (int) dp(48.0f));
        contentParams.topMargin = (int) (dp(10.0f));
        contentParams.leftMargin = (int) (dp(16.0f));
        contentParams.rightMargin = (int) (dp(16.0f));
        contentColumn.addView(secondaryActionButton, contentParams);

        // copy button (same style as secondary, stacked below)
        copyButton = new TextView(getContext());
        // Styled the same as the secondary button; only its id and its place in the column differ.
        copyButton.setId(2131296592);
        copyButton.setOnClickListener(this);
        copyButton.setVisibility(View.GONE);
        copyButton.setTextColor(-1069793449);
        copyButton.setGravity(Gravity.CENTER);
        copyButton.setTextSize(14.0f);
        copyButton.setBackgroundResource(2131231002);
        contentParams = new LinearLayout.LayoutParams(-1, (int) dp(48.0f));
        contentParams.topMargin = (int) (dp(10.0f));
        contentParams.leftMargin = (int) (dp(16.0f));
        contentParams.rightMargin = (int) (dp(16.0f));
        contentColumn.addView(copyButton, contentParams);

        // tertiary action button (third button, stacked below copy)
        tertiaryActionButton = new TextView(getContext());
        // Last of the four buttons, added directly before the spacer.
        tertiaryActionButton.setId(2131296593);
        tertiaryActionButton.setOnClickListener(this);
        tertiaryActionButton.setTextColor(-1069793449);
        tertiaryActionButton.setVisibility(View.GONE);
        tertiaryActionButton.setGravity(Gravity.CENTER);
        tertiaryActionButton.setTextSize(14.0f);
        tertiaryActionButton.setBackgroundResource(2131231002);
        contentParams = new LinearLayout.LayoutParams(-1, (int) dp(48.0f));
        contentParams.topMargin = (int) (dp(10.0f));
        contentParams.leftMargin = (int) (dp(16.0f));
        contentParams.rightMargin = (int) (dp(16.0f));
        contentColumn.addView(tertiaryActionButton, contentParams);

        // bottom spacer for scroll padding
        View bottomSpacer = new View(getContext());
        // The spacer is never hidden and is added last, so the column always ends with 90dp of
        // empty space below the final visible element.
        contentParams = new LinearLayout.LayoutParams(-1, (int) dp(90.0f));
        contentColumn.addView(bottomSpacer, contentParams);


        //endregion
    }
}
