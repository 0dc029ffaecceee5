/*
 * Wraps the server's collect-status lookup in a cold RxJava Observable<Boolean>, so the request
 * runs only when something subscribes. The two overloads are identical except that one identifies
 * the item's type by CollectType and the other by YmAppModuleTypeEnum, and each passes that value
 * straight to ApiIsCollect. A logged-out user gets false and completion without any request. A
 * successful response emits one boolean and completes. A failed request shows the message as a
 * toast and completes without emitting any value.
 */
package cn.ym.melmerex.utils.rx;

import android.app.Activity;

import cn.ym.melmerex.request.utils.JsonBeanUtil;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.collect.ApiIsCollect;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.utils.show.ShowToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import melmerex.request.interfaces.SeRequestCallback;

public class RxCollect {
    /**
     * 获取收藏状态
     * @param baseActivity
     * @param collectType
     * @param typeId
     * @param isNeedLoading
     * @return
     */
    public static Observable<Boolean> checkIsCollect(Activity baseActivity, CollectType collectType, String typeId, boolean isNeedLoading) {
        // Each subscription builds a fresh ApiIsCollect and sends its own request. Subscribing
        // twice therefore hits the server twice.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            public void subscribe(ObservableEmitter<Boolean> subscriber) {
                // When not logged in, the stream emits false and completes right away. The collect
                // state is treated as "not collected" and no network call is made.
                if(UserCache.isLogin()){
                    UserInfoBean userInfo = UserCache.getUserInfo();
                    // apiIsCollect is final so the callback below can read the parsed data bean
                    // from the same request object once the response arrives.
                    final ApiIsCollect apiIsCollect = new ApiIsCollect(baseActivity, collectType, userInfo.getUserId(), typeId);
                    apiIsCollect.isNeedLoading(isNeedLoading);
                    apiIsCollect.request(new SeRequestCallback() {
                        @Override
                        public void swSuccess(String message) {
                            // A missing data bean is reported as not collected, so a successful
                            // but empty response still produces exactly one value.
                            if (apiIsCollect.getDataBean()!=null){
                                // The raw isCollect field is interpreted by JsonBeanUtil.isTrue.
                                // Any value it does not accept as true emits false.
                                if (JsonBeanUtil. isTrue(apiIsCollect.getDataBean().getIsCollect())){
                                    subscriber.onNext(true);
                                }else {
                                    subscriber.onNext(false);
                                }
                            }else {
                                subscriber.onNext(false);
                            }
                            subscriber.onComplete();
                        }

                        @Override
                        public void swFail(String message) {
                            ShowToast.show(message);
                            subscriber.onComplete();
                        }
                    });
                }else {
                    subscriber.onNext(false);
                    subscriber.onComplete();
                }
            }
        });
    }

    /**
     * 获取收藏状态
     * @param baseActivity
     * @param ymAppModuleTypeEnum
     * @param typeId
     * @param isNeedLoading
     * @return
     */
    public static Observable<Boolean> checkIsCollect(Activity baseActivity, YmAppModuleTypeEnum ymAppModuleTypeEnum, String typeId, boolean isNeedLoading) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            public void subscribe(ObservableEmitter<Boolean> subscriber) {
                // Same flow as the CollectType overload. Only the type argument handed to
                // ApiIsCollect differs.
                if(UserCache.isLogin()){
                    UserInfoBean userInfo = UserCache.getUserInfo();
                    final ApiIsCollect apiIsCollect = new ApiIsCollect(baseActivity, ymAppModuleTypeEnum, userInfo.getUserId(), typeId);
                    apiIsCollect.isNeedLoading(isNeedLoading);
                    apiIsCollect.request(new SeRequestCallback() {
                        @Override
                        public void swSuccess(String message) {
                            if (apiIsCollect.getDataBean()!=null){
                                if (JsonBeanUtil. isTrue(apiIsCollect.getDataBean().getIsCollect())){
                                    subscriber.onNext(true);
                                }else {
                                    subscriber.onNext(false);
                                }
                            }else {
                                subscriber.onNext(false);
                            }
                            subscriber.onComplete();
                        }

                        @Override
                        public void swFail(String message) {
                            ShowToast.show(message);
                            subscriber.onComplete();
                        }
                    });
                }else {
                    subscriber.onNext(false);
                    subscriber.onComplete();
                }
            }
        });
    }
}
