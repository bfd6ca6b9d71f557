/*
 * Shows the user's messages in a paged, refreshable list and marks a message unread when its ID is
 * missing from a read-ID list kept in shared preferences. Each request sends TOKEN, the page
 * index, a page size of 50 and type 1, and on success the page is checked against the stored IDs
 * before updateData. Clicking an item marks it read, opens its link if any, stores under "NEW_MSG"
 * whether any loaded message is still unread, appends the ID to the stored list and posts a
 * red-point refresh event.
 */
package com.garrarel.lottery.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_RefreshListview;
import com.garrarel.lottery.activity.my.message.adapter.MessageListAdapter;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.garrarel.lottery.bean.my.BN_Message;
import com.garrarel.lottery.bean.my.BN_MessageBody;
import com.garrarel.lottery.bean.my.hm.HM_Message;
import com.garrarel.lottery.h5.utils.H5_PageForward;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FG_MessageList extends FG_RefreshListview<BN_Message> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        swipe_container.setBackgroundColor(getResources().getColor(R.color.color_11));
        showEmptyView(R.drawable.nodata_nodata, R.string.no_message, 0);
        return root;
    }

    @Override
    protected void initAdapter() {
        adapter = new MessageListAdapter(getActivity());
        // Overrides the page size used by each request in requestData.
        pageSize = 50;
    }

    @Override
    protected void requestData(final boolean isFirstLoad) {
        getUserInfo();
        HM_Message hm_message = new HM_Message();
        hm_message.setUserIDGuid(TOKEN);
        hm_message.setPageIndex(pageIndex);
        hm_message.setPageSize(pageSize);
        hm_message.setTypeID(1);
        HttpRequests.loadMessageList(getActivity(), hm_message, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object messageBody) {
                showMessages((BN_MessageBody) messageBody);
            }

            protected void showMessages(BN_MessageBody messageBody) {

                List<BN_Message> list2 = messageBody.getItem();
                String messageIds = appSharedPreferences.getString("MESSAGE_LIST_IDS", "");
                String[] strs;
                // With no stored IDs nothing is changed, so messages keep whatever read state the
                // server returned.
                if (!TextUtils.isEmpty(messageIds)) {
                    if (messageIds.contains("_#QZSP#_")) {
                        // For example "3_#QZSP#_7" splits to ["3","7"], and a message with ID 5 is
                        // then marked unread.
                        strs = messageIds.split("_#QZSP#_");
                    } else {
                        strs = new String[]{messageIds};
                    }
                    // binarySearch needs a sorted array; the order is by string, so "10" sorts
                    // before "9", which is consistent because lookups also use String.valueOf.
                    Arrays.sort(strs);
                    for (BN_Message message : list2) {
                        if (Arrays.binarySearch(strs, String.valueOf(message.getID())) < 0) {
                            message.setRead(false);
                        }
                    }

                }
                updateData(list2, isFirstLoad);
            }

            // Errors are ignored, so the list keeps its current contents.
            @Override
            protected void _onError(BN_Exception error) {

            }

        }, false, mLifeCycleEvents);
    }

    @Override
    protected void onItemClicked(BN_Message message) {
        // The read state is updated and redrawn before any navigation so the list shows it at
        // once.
        message.setRead(true);
        adapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(message.getLink())) {
            H5_PageForward.h5ForwardToH5Page(getActivity(), message.getLink(), message.getTitle(), 2023, true);
        }
        List<BN_Message> messages = adapter.getData();

        // Becomes true as soon as one loaded message is still unread.
        boolean isHasReadMsg = false;
        for (BN_Message bn_message : messages) {
            if (!bn_message.isRead()) {
                isHasReadMsg = true;
                break;
            }
        }

        appSharedPreferences.put("NEW_MSG", isHasReadMsg);

        // Read message ids are stored as one string joined by "_#QZSP#_"
        String messageIds = appSharedPreferences.getString("MESSAGE_LIST_IDS", "");
        // Starts from the stored string so the clicked ID is appended to the existing list.
        StringBuffer stringBuffer = new StringBuffer(messageIds);
        String[] strs;
        if (TextUtils.isEmpty(messageIds)) {
            stringBuffer.append(message.getID());
        } else {
            if (messageIds.contains("_#QZSP#_")) {
                strs = messageIds.split("_#QZSP#_");
                Arrays.sort(strs);
                // Appended only if not already present; for example, clicking 7 with "3_#QZSP#_7"
                // stored leaves the string unchanged.
                if (Arrays.binarySearch(strs, String.valueOf(message.getID())) < 0) {
                    stringBuffer.append("_#QZSP#_").append(message.getID());
                }
            } else {
                stringBuffer.append("_#QZSP#_").append(message.getID());
            }
        }

        appSharedPreferences.put("MESSAGE_LIST_IDS", stringBuffer.toString());
        // Posted after both preference writes, so subscribers handling the refresh see the updated
        // values.
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_RED_POINT));

    }
}
