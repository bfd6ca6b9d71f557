/*
 * Shows the entries of one issue at a time, with a header that steps between issues. onCreateView
 * first fetches the list of issues. When it arrives, setupView builds the header and footer, the
 * issue at index 0 is selected, and requestData loads its entries. The previous and next buttons
 * and the pick-from-list dialog all change the shared index and issueNo, re-apply the button
 * states and call requestData. requestData drops any response whose issue no longer matches the
 * current selection.
 */
package com.garrarel.lottery.activity.news.qd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_custom_dialog.CustomDialog;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_RefreshListview;
import com.garrarel.lottery.activity.news.qd.adapter.QdDetailListAdapter;
import com.garrarel.lottery.activity.tab.adapter.IssueAdapter;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.news.BN_Qd_Issue_Body;
import com.garrarel.lottery.bean.news.BN_Qd_Newdetail;
import com.garrarel.lottery.bean.news.BN_Qd_Value;
import com.garrarel.lottery.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class FG_QdNewList extends FG_RefreshListview<BN_Qd_Value> {

    /**
     * Taken from the arguments made by createArguments; it stays false when no arguments are set.
     */
    protected boolean hasHead;
    protected TextView previousIssueText;
    protected TextView currentIssueText;
    protected TextView nextIssueText;
    LinearLayout previousButton;
    LinearLayout nextButton;
    LinearLayout currentButton;
    CustomDialog dialog;
    protected View headerView;
    protected View footerView;
    /**
     * Position of issueNo in issues. At 0 the next button is disabled; at the last position the
     * previous button is disabled.
     */
    protected int index = 0;
    /**
     * Stays empty until the issue list loads, and requestData does nothing while it is empty.
     */
    protected String issueNo = "";
    /**
     * Replaced by the server's list in loadIssues, which may be null. The click handlers check for
     * null or empty before indexing.
     */
    protected List<String> issues = new ArrayList<>();

    protected boolean reload = true;

    /**
     * The returned bundle must be set as this fragment's arguments; setupHeader reads hasHead from
     * it.
     */
    public static Bundle createArguments(boolean hasHead) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasHead", hasHead);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        lv_refresh.setPullLoadEnable(true);
        lv_refresh.setAutoLoadEnable(false);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_3, 0);

        // setupHeader runs at once, while loadIssues only starts an asynchronous request. The
        // issue header is added later, in its callback.
        setupHeader();
        loadIssues();

        return view;
    }

    private void setupHeader() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            hasHead = bundle.getBoolean("hasHead", false);
        }

        if (hasHead) {
            mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
            // title is inherited from the base class and shown only when hasHead is true.
            mHeadViewRelativeLayout.setTitle(title);
        }
    }

    private void loadIssues() {
        NetworkApi.fetchNewsTotal(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                onIssuesLoaded((BN_Qd_Issue_Body) o);
            }

            protected void onIssuesLoaded(BN_Qd_Issue_Body body) {
                issues = body.getValue();
                // setupView runs even when the list is null or empty. In that case the header is
                // added, but no issue is selected and no entries are requested.
                setupView();
                if (issues != null && issues.size() > 0) {
                    index = 0;
                    issueNo = issues.get(index);
                    // issueNo is parsed with datePattern and reformatted with dateWeekPattern for
                    // the label. The count shows 0 until the detail response replaces it.
                    String currentIssue = DateUtils.formatDateUsing(DateUtils.formatSimpleDate(issueNo, DateUtils.datePattern), DateUtils.dateWeekPattern);
                    currentIssueText.setText(BaseApplication.getContext().getResources().getString(R.string.football_title_hint_3, currentIssue, 0));
                    // With a single issue, index 0 is also the last position, so both buttons end
                    // up disabled.
                    if (index == issues.size() - 1) {
                        previousButton.setEnabled(false);
                        previousIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_04));
                    } else {
                        previousButton.setEnabled(true);
                        previousIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_02));
                    }
                    if (index == 0) {
                        nextButton.setEnabled(false);
                        nextIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_04));
                    } else {
                        nextButton.setEnabled(true);
                        nextIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_02));
                    }
                    requestData(false);
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Inflates the header and footer, wires the three header buttons, and adds both views to the
     * list. The three text views are looked up after the listeners are set. That order works
     * because the listeners read those views only when a click happens.
     */
    protected void setupView() {
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.qd_detail_footer, null);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_football_head, null);
        previousButton = (LinearLayout) headerView.findViewById(R.id.ll_pre_issue);
        nextButton = (LinearLayout) headerView.findViewById(R.id.ll_next_issue);
        currentButton = (LinearLayout) headerView.findViewById(R.id.ll_current_issue);

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (issues == null || issues.size() == 0) {
                    return;
                }
                // Previous moves toward the end of the list. With three issues at index 1, index
                // becomes 2 and issues[2] is loaded. If index passes the end, it is reset to 0
                // without a request.
                index++;
                if (index < issues.size()) {

                    issueNo = issues.get(index);
                    reload = true;
                    requestData(false);
                } else {
                    index = 0;
                }

                // Shared rule for button states: an end position greys its button with color_04
                // and disables it, and any other position uses color_02 and enables it.
                if (index == issues.size() - 1) {
                    previousButton.setEnabled(false);
                    previousIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_04));
                } else {
                    previousButton.setEnabled(true);
                    previousIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_02));
                }
                if (index == 0) {
                    nextButton.setEnabled(false);
                    nextIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_04));
                } else {
                    nextButton.setEnabled(true);
                    nextIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_02));
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (issues == null || issues.size() == 0) {
                    return;
                }
                // Next moves toward index 0. From 0, index would become -1, so it is reset to 0
                // and nothing is requested.
                index--;
                if (index >= 0) {
                    issueNo = issues.get(index);
                    reload = true;
                    requestData(false);
                } else {
                    index = 0;
                }

                if (index == issues.size() - 1) {
                    previousButton.setEnabled(false);
                    previousIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_04));
                } else {
                    previousButton.setEnabled(true);
                    previousIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_02));
                }
                if (index == 0) {
                    nextButton.setEnabled(false);
                    nextIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_04));
                } else {
                    nextButton.setEnabled(true);
                    nextIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_02));
                }
            }
        });
        currentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is a plain ListView over issues. Its item positions therefore match
                // the indexes in issues directly.
                ListView view2 = new ListView(getActivity());
                final IssueAdapter issueAdapter = new IssueAdapter(getActivity());
                view2.setAdapter(issueAdapter);
                issueAdapter.setData(issues);
                view2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                        // Picking an issue sets issueNo and index together. The button states are
                        // recomputed, the entries are requested, and the dialog closes.
                        issueNo = issues.get(i);
                        index = i;

                        if (index == issues.size() - 1) {
                            previousButton.setEnabled(false);
                            previousIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_04));
                        } else {
                            previousButton.setEnabled(true);
                            previousIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_02));
                        }
                        if (index == 0) {
                            nextButton.setEnabled(false);
                            nextIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_04));
                        } else {
                            nextButton.setEnabled(true);
                            nextIssueText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_02));
                        }

                        requestData(false);
                        dialog.dismiss();
                    }
                });
                // The dialog is kept in a field so that both the item click and the cancel button
                // can dismiss it.
                dialog = DialogFactory.getInstance(getContext())
                        .showDialog(null, DialogFactory.DialogType.INFO, null, getResources().getString(R.string.cancel), null, view2, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        }, null);
                dialog.show();
            }
        });

        previousIssueText = (TextView) headerView.findViewById(R.id.tv_pre_issue);
        currentIssueText = (TextView) headerView.findViewById(R.id.tv_current_issue);
        nextIssueText = (TextView) headerView.findViewById(R.id.tv_next_issue);

        lv_refresh.addHeaderView(headerView);
        lv_refresh.addFooterView(footerView);
    }

    @Override
    protected void initAdapter() {
        adapter = new QdDetailListAdapter(getActivity());
    }


    @Override
    protected void requestData(final boolean refresh) {
        // When no issue is selected yet, the call returns without a request, and the refresh flag
        // is not used.
        if (!TextUtils.isEmpty(issueNo)) {
            // Captures the issue this request is for. If the user taps previous twice quickly, the
            // first response arrives after issueNo has changed and is dropped in onDetailLoaded.
            final String requestedIssue = issueNo;
            NetworkApi.fetchNewsByName(getActivity(), issueNo, new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object o) {
                            onDetailLoaded((BN_Qd_Newdetail) o);

                        }

                        protected void onDetailLoaded(BN_Qd_Newdetail body) {
                            if (!requestedIssue.equals(issueNo)) {
                                return;
                            }
                            updateData(body.getValue(), refresh);
                            String currentIssue = DateUtils.formatDateUsing(DateUtils.formatSimpleDate(issueNo, DateUtils.datePattern), DateUtils.dateWeekPattern);
                            // The header label is rebuilt from the selected issue's date and the
                            // count in the response.
                            currentIssueText.setText(BaseApplication.getContext().getResources().getString(R.string.football_title_hint_3, currentIssue, body.getCount()));

                            // The footer shows only when the issue has at least one entry.
                            if (body.getCount() == 0) {
                                footerView.setVisibility(View.GONE);
                            } else {
                                footerView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        protected void _onError(BN_Exception e) {
                            // Failures show the server's error text, and the list keeps its
                            // previous rows.
                            ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
                        }
                    }
                    , false, mLifeCycleEvents);
        }
    }

    /**
     * Row taps are ignored in this list.
     */
    @Override
    protected void onItemClicked(BN_Qd_Value value) {

    }
}
