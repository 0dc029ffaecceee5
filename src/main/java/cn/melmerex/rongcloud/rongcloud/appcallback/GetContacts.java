/*
 * Asks ApiRquestForContact for a user's contacts and tells a caller-supplied FriendList whether
 * any were found. getConsumersContacts builds the request for the given user and roleNum. On
 * success it reads the request's parsed DataBean and passes it to analysisJson; on failure it
 * shows the message as a short toast and reports false. analysisJson uses roleNum to choose which
 * pair of lists to check, so each outcome path reports exactly one boolean.
 */
package cn.melmerex.rongcloud.rongcloud.appcallback;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.bean.SeContactBean;
import cn.melmerex.rongcloud.rongcloud.request.api.ApiRquestForContact;
import cn.melmerex.rongcloud.rongcloud.tools.NToast;

import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

public class GetContacts {

    /**
     * Shared instance returned by getInstance; the class has no instance fields, so all callers
     * get the same behaviour.
     */
    public static GetContacts getContacts = new GetContacts();

    public static GetContacts getInstance() {
        return getContacts;
    }

    /**
     * friendList is called only from inside the request callback, never directly by this method.
     */
    public void getConsumersContacts(final Context application, String userId, final String roleNum, final FriendList friendList) {
        final ApiRquestForContact apiRquestForContact = new ApiRquestForContact(application, userId, roleNum);
        apiRquestForContact.isNeedLoading(true);
        apiRquestForContact.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String s) {
                System.out.println(s);
                // The decision uses the bean held by the request object, not the string s.
                SeContactBean.DataBean dataBean = apiRquestForContact.getDataBean();
                analysisJson(dataBean,application,roleNum,friendList);
            }

            @Override
            public void swFail(String s) {
                NToast.shortToast(application, s);
                friendList.responseForIsHaveNumbers(false);
            }
        });
    }

    /**
     * A null or empty list counts as absent, and the answer is true when either checked list has
     * an element. Example: roleNum "3" with an empty userList and a groupList of 2 gives true.
     */
    private void analysisJson(SeContactBean.DataBean dataBean, Context context, String roleNum,FriendList friendList) {

        // For "5" only the groupgw and usergw lists matter, and the method returns early.
        if ("5".equals(roleNum)) {
            List<SeContactBean.DataBean.GroupgwListBean> groupgwList = dataBean.getGroupgwList();
            List<SeContactBean.DataBean.UsergwListBean> usergwList = dataBean.getUsergwList();
            boolean isHaveGW = (groupgwList != null && groupgwList.size() != 0);
            boolean isHaveUGW = (usergwList != null && usergwList.size() != 0);
            if (!(isHaveUGW) && !(isHaveGW)) {
                friendList.responseForIsHaveNumbers(false);
            }else{
                friendList.responseForIsHaveNumbers(true);
            }
            return;
        }

        // Any other roleNum, null included, checks userList and groupList instead.
        List<SeContactBean.DataBean.UserListBean> userList = dataBean.getUserList();
        List<SeContactBean.DataBean.GroupListBean> groupList = dataBean.getGroupList();
        boolean isHaveU = (userList != null && userList.size() != 0);
        boolean isHaveG = (groupList != null && groupList.size() != 0);
        if (!(isHaveU) && !(isHaveG)) {
            friendList.responseForIsHaveNumbers(false);
        }else{
            friendList.responseForIsHaveNumbers(true);
        }
    }

    public interface FriendList {
        void responseForIsHaveNumbers(boolean isHaveNumbers);
    }
}
