// Stand-in for Umeng share's UMShareConfig: share options (kept, nothing reads them here).
package com.umeng.socialize;

/**
 * Chained setters store share options and return this, and no getter reads them back.
 */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo, openShareEditActivity;
    private int sinaAuthType, facebookAuthType, linkedInFriendScope;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean b) {
        needAuthOnGetUserInfo = b;
        return this;
    }

    public UMShareConfig isOpenShareEditActivity(boolean b) {
        openShareEditActivity = b;
        return this;
    }

    public UMShareConfig setSinaAuthType(int type) {
        sinaAuthType = type;
        return this;
    }

    public UMShareConfig setFacebookAuthType(int type) {
        facebookAuthType = type;
        return this;
    }

    public UMShareConfig setShareToLinkedInFriendScope(int scope) {
        linkedInFriendScope = scope;
        return this;
    }
}
