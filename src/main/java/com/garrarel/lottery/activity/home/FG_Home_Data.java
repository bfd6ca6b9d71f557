/*
 * Hosts an arithmetic child fragment inside a hidden base view and, on creation, starts background
 * data syncs by posting events that its own main-thread handler consumes. The handler branches on
 * the event's task id: it fetches the message list and flags new messages, refreshes stored
 * profile fields, checks the token and clears the user store when it is rejected, or fetches
 * launch-screen info and downloads its cover. Results go into preference stores (the app store,
 * the user store and a "VERSION" store), not into the view. Only the message-list and
 * launch-picture tasks are posted here; the handler also accepts person-info and token-check tasks
 * that this class never posts itself.
 */
package com.garrarel.lottery.activity.home;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.common.android.library_common.devDownload.DLFileInfo;
import com.common.android.library_common.devDownload.DLManager;
import com.common.android.library_common.devDownload.DownloadConfig;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.log.Logger;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api.system.ApiClient;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.garrarel.lottery.bean.home.BN_Launch;
import com.garrarel.lottery.bean.home.BN_LaunchList;
import com.garrarel.lottery.bean.login.hm.HM_UserIDGuid;
import com.garrarel.lottery.bean.my.BN_Message;
import com.garrarel.lottery.bean.my.BN_MessageBody;
import com.garrarel.lottery.bean.my.BN_Person_Info;
import com.garrarel.lottery.bean.my.hm.HM_Message;
import com.garrarel.lottery.h5.ui.activity.home.FG_Lottery_Arithmetic;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Home_Data extends FG_GarrarelBase
{

    /***SUGAR 初始化定义参数*/
    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // !!!!! <-- 需要开启注册事件
        setNeedEventBus(true);
    }

    /***SUGAR 返回视图*/
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view from super is kept only so it can be hidden below; the method returns
        // contentView instead.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        View contentView = addChildView(bindView(R.layout.fg_home_data, container), "");
        // Places the arithmetic fragment in ll_arith through the child manager, so its lifecycle
        // follows this fragment; commitAllowingStateLoss lets the commit go through even if state
        // was already saved, at the cost of this change not being restored.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.ll_arith, new FG_Lottery_Arithmetic());
        transaction.commitAllowingStateLoss();
        // 隐藏父布局
        rootView.setVisibility(View.GONE);
        // 获取消息列表
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_MESSAGE_LIST));
        // 获取启动图
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_LAUNCH_PIC));
        // The two posts above go to onEventMainThread below; with ThreadMode.MAIN and a post from
        // the main thread, EventBus calls a registered handler right away, so both requests are
        // started before the view is returned.
        return contentView;
    }

    /***
     * SUGAR 用于响应不经过后台服务的事件
     *
     * @param event 要求实现的事件接口
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(ET_HomePageDataSpecailLogic event)
    {
        if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_FETCH_MESSAGE_LIST)
        {
            if (ISLOGIN)
            {
                // Runs only when ISLOGIN is set; asks for page 1 with 20 items of type 1, passing
                // TOKEN as the user id.
                HM_Message hm_message = new HM_Message();
                hm_message.setUserIDGuid(TOKEN);
                hm_message.setPageIndex(1);
                hm_message.setPageSize(20);
                hm_message.setTypeID(1);
                HttpRequests.loadMessageList(getActivity(), hm_message, new HttpSubscriber(getActivity())
                {
                    @Override protected void _onNext(Object o)
                    {
                        BN_MessageBody bn_messageBody = (BN_MessageBody) o;
                        saveMessageIds(bn_messageBody);
                    }

                    /**
                     * 保存消息id列表
                     *
                     * @param bn_messageBody 接口返回值
                     */
                    protected void saveMessageIds(BN_MessageBody bn_messageBody)
                    {
                        // Two paths: with no stored ID string, the IDs from this page are joined
                        // and saved; with a stored string, nothing is saved and only the NEW_MSG
                        // flag may be set. A null item list changes nothing.
                        List<BN_Message> list = bn_messageBody.getItem();
                        if (list != null)
                        {
                            String ids = appSharedPreferences.getString("MESSAGE_LIST_IDS", "");
                            StringBuffer stringBuffer = new StringBuffer();

                            if (!TextUtils.isEmpty(ids))
                            {
                                String[] items;
                                // A single stored ID has no separator, so it becomes a one-element
                                // array instead of being split.
                                if (ids.contains("_#QZSP#_"))
                                {
                                    items = ids.split("_#QZSP#_");
                                } else
                                {
                                    items = new String[]{ids};
                                }
                                // 排序后才能用二分查找比较是否存在同样的Id
                                Arrays.sort(items);

                                for (BN_Message bn_message : list)
                                {
                                    // Both sides are strings, so the sort is lexicographic and the
                                    // search needs the exact text: stored "12" and "7" sort to
                                    // ["12","7"]; message ID 7 is found at index 1, ID 9 gives a
                                    // negative result.
                                    int i = Arrays.binarySearch(items, String.valueOf(bn_message.getID()));
                                    if (i >= 0)
                                    {
                                        // 已存在的消息
                                    } else
                                    {
                                        // The first ID missing from the stored list sets NEW_MSG
                                        // to true; nothing here sets it back to false.
                                        appSharedPreferences.put("NEW_MSG", true);
                                        // 有新消息、就不再继续比较了
                                        break;
                                    }
                                }

                            } else // 本地没存储不存在id列表，直接进行保存
                            {
                                // Joins the IDs with the separator, skipping it after the last
                                // one: IDs 5, 6, 7 give "5_#QZSP#_6_#QZSP#_7". An empty list saves
                                // an empty string, so the next response takes this branch again.
                                for (int i = 0; i < list.size(); i++)
                                {
                                    long tempId = list.get(i).getID();
                                    if (i == list.size() - 1)
                                    {
                                        stringBuffer.append(tempId);
                                    } else
                                    {
                                        stringBuffer.append(tempId).append("_#QZSP#_");
                                    }
                                }

                                // 保存
                                appSharedPreferences.put("MESSAGE_LIST_IDS", stringBuffer.toString());
                            }


                        }
                    }

                    // Errors are ignored; stored IDs and NEW_MSG stay as they were.
                    @Override protected void _onError(BN_Exception be)
                    {

                    }
                }, false, mLifeCycleEvents);

            }

        } else if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO)
        {
            // getUserInfo runs before TOKEN is read, so the empty check sees whatever state it
            // leaves; an empty TOKEN skips the request.
            getUserInfo();
            if (!TextUtils.isEmpty(TOKEN))
            {
                HttpRequests.loadPersonInfo(getActivity(), TOKEN, new HttpSubscriber(getActivity())
                {
                    @Override protected void _onNext(Object o)
                    {
                        BN_Person_Info bn_person_info = (BN_Person_Info) o;
                        saveUserInfo(bn_person_info);

                    }

                    /**
                     * 保存个人信息
                     *
                     * @param bn_person_info 个人信息数据类
                     */
                    protected void saveUserInfo(BN_Person_Info bn_person_info)
                    {
                        // Each profile field overwrites its own key in the user store with
                        // whatever the response holds for it.
                        userSharedPreferences.put("headImageUrl", bn_person_info.getFaceUrl());
                        userSharedPreferences.put("REAL_NAME", bn_person_info.getRealityName());
                        userSharedPreferences.put("S_USER_PASSPORTID", bn_person_info.getID());
                        userSharedPreferences.put("nickName", bn_person_info.getNickName());
                        userSharedPreferences.put("mobile", bn_person_info.getMobile());
                        userSharedPreferences.put("DIST_BALANCE", bn_person_info.getDistillBalance());
                        userSharedPreferences.put("BALANCE", bn_person_info.getBalance());
                        userSharedPreferences.put("ID_CARD_NUM", bn_person_info.getIDCardNumber());
                    }

                    @Override protected void _onError(BN_Exception be)
                    {

                    }
                }, false, mLifeCycleEvents);
            }

        } else if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_CHECK_TOKEN)
        {
            if (!TextUtils.isEmpty(TOKEN))
            {
                // Success needs no action; only the error path changes anything.
                HttpRequests.checkTokenValid(getActivity(), new HM_UserIDGuid(TOKEN), new HttpSubscriber(getActivity())
                {
                    @Override protected void _onNext(Object o)
                    {

                    }

                    @Override protected void _onError(BN_Exception be)
                    {
                        int errorCode = be.getErrorCode();
                        // Only error code -1 counts as a rejected token: the whole user store is
                        // cleared and a logout event is posted. Any other error leaves the session
                        // as it is.
                        if (errorCode == -1)
                        {
                            userSharedPreferences.clear();
                            EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGOUT));
                        }
                    }
                }, false, mLifeCycleEvents);
            }
        } else if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_LAUNCH_PIC)
        {
            // Runs whether or not the user is logged in, unlike the message task.
            ApiClient.loadLaunchList(getActivity(), new HttpSubscriber(getActivity())
            {
                @Override protected void _onNext(Object o)
                {
                    BN_LaunchList launchList = (BN_LaunchList) o;
                    saveLaunchInfo(launchList);
                }

                /**
                 * 数据保存到preference中
                 */
                protected void saveLaunchInfo(BN_LaunchList launchList)
                {
                    List<BN_Launch> newses = launchList.getNewses();
                    // Only the first launch entry is used. Its cover is downloaded as a jpg only
                    // when non-empty, yet all five fields, the cover included, are written to the
                    // "VERSION" store either way.
                    if (newses != null && newses.size() > 0)
                    {
                        BN_Launch bn_launch = newses.get(0);
                        // 下载图片处理
                        if (!TextUtils.isEmpty(bn_launch.getCover()))
                            downloadFile(bn_launch.getCover(), "jpg");

                        PreferenceStore preferenceStore = new PreferenceStore(getActivity(), "VERSION");
                        preferenceStore.put("PreUrl", bn_launch.getCover());
                        preferenceStore.put("connurl", bn_launch.getLink());
                        preferenceStore.put("title", bn_launch.getTitle());
                        preferenceStore.put("type", bn_launch.getBootType());
                        preferenceStore.put("bootContent", bn_launch.getBootContent());

                    } else
                    {
                        // A null or empty list blanks all five keys, so values from an earlier
                        // response are replaced.
                        PreferenceStore preferenceStore = new PreferenceStore(getActivity(), "VERSION");
                        preferenceStore.put("PreUrl", "");
                        preferenceStore.put("connurl", "");
                        preferenceStore.put("title", "");
                        preferenceStore.put("type", "");
                        preferenceStore.put("bootContent", "");
                    }

                }

                @Override protected void _onError(BN_Exception be)
                {
                    // Unlike the other tasks, a failure here shows the server's error text as a
                    // short toast.
                    ToastUtil.showShortToast(getActivity(),be.getErrorDesc());

                }
            }, false, mLifeCycleEvents);
        }
    }

    /**
     * 根据url的hashCode生成文件名
     *
     * @param url 文件url
     * @param ext 后缀
     * @return 文件名
     */
    public String buildFileName(String url, String ext)
    {
        // Names the file by the hex of the URL's hashCode, so the same URL always maps to the same
        // name: a hash of 255 gives "ff.jpg", and a negative hash such as -1 gives "ffffffff.jpg".
        // Different URLs with equal hashes get the same name.
        return Integer.toHexString(url.hashCode()) + "." + ext;
    }

    private void downloadFile(String path, String fileType)
    {

        // Initialises the download config with the activity before SAVE_DIR is read for the task.
        DownloadConfig.init(getActivity());

        DLFileInfo info = new DLFileInfo();
        info.setSaveDir(DownloadConfig.SAVE_DIR);
        info.setUrl(path);
        info.setFileType(fileType);
        info.setFileName(buildFileName(path, fileType));
        Logger.debug("Add DL File() --> = " + info.getFileName() + info.getFileType());

        // Queues the download; each of the three callbacks only shows a short toast, and none of
        // them retries or clears the stored launch fields.
        DLManager.addTask(getActivity(), info, new DLManager.AddTaskCallback()
        {
            @Override
            public void onSdCardUnwritable(int id, String msg)
            {
                Toast.makeText(getActivity(), "不能读写SD卡", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNoSdCard(int id, String msg)
            {

                Toast.makeText(getActivity(), "没有SD卡", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onTaskListFull(int id, String msg)
            {
                Toast.makeText(getActivity(), "任务列表已满", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
