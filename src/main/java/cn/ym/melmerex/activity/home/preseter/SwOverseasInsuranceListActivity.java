/*
 * Shows the overseas insurance page built from one unpaged response. getData fetches the whole
 * bean, and setDataType flattens it into one mixed list in a fixed order: intro, purposes, news
 * and then problems. getAdapterItemType maps each entry's class to view types 1–4 for the
 * delegate's view holders. onViewHolderListener wires taps by entry type: news and problem rows
 * open detail pages, and their title layouts open the full lists. Load-more is turned off, so only
 * a refresh requests data.
 */
package cn.ym.melmerex.activity.home.preseter;

import android.os.Bundle;
import android.view.View;

import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataActivity;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.view.OverseasInsuranceListViewDelegate;
import cn.ym.melmerex.activity.web.preseter.SwProblemDetailWebActivity;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homepage.overseas.OverseasInsuranceBean;
import cn.ym.melmerex.request.bean.homepage.overseas.OverseasInsuranceBean.IntroBean;
import cn.ym.melmerex.request.bean.homepage.overseas.OverseasInsuranceBean.NewsBean;
import cn.ym.melmerex.request.bean.homepage.overseas.OverseasInsuranceBean.OverseasInsuranceContentBean;
import cn.ym.melmerex.request.bean.homepage.overseas.OverseasInsuranceBean.ProblemBean;
import cn.ym.melmerex.request.bean.homepage.overseas.OverseasInsuranceBean.PurposeBean;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.request.homepage.overseas.ApiGetOverseasInsurance;
import cn.ym.melmerex.utils.rx.RxCollect;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 海外保险
 */
public class SwOverseasInsuranceListActivity
        extends BaseRecycleListDataActivity<OverseasInsuranceListViewDelegate, OverseasInsuranceContentBean> {

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startRefresh();

    }

    /**
     * Maps intro to 1, purpose to 2, news to 3 and problem to 4. Any other entry also falls back
     * to 4.
     */
    @Override
    public int getAdapterItemType(int position) {
        if (getItem(position) instanceof IntroBean) {
            return 1;
        } else if (getItem(position) instanceof PurposeBean) {
            return 2;
        } else if (getItem(position) instanceof NewsBean) {
            return 3;
        } else if (getItem(position) instanceof ProblemBean) {
            return 4;
        } else {
            return 4;
        }
    }


    @Override
    public void onRefresh(boolean isRefresh) {
        getData(true);
    }

    @Override
    public void onLoadMore(boolean isRefresh) {
        getData(false);
    }

    @Override
    protected Class<OverseasInsuranceListViewDelegate> getDelegateClass() {
        return OverseasInsuranceListViewDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    /**
     * Every call fetches the whole page content with no paging arguments. isRefresh is only passed
     * on to setApiData or setApiError.
     */
    private void getData(boolean isRefresh) {
        ApiGetOverseasInsurance apgGetGermany =
                new ApiGetOverseasInsurance(This);
        apgGetGermany.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                OverseasInsuranceBean bean = apgGetGermany.getDataBean();
                // A new list is built for each response from the flattened bean.
                List<OverseasInsuranceContentBean> contentBeans = new ArrayList<>();
                setDataType(bean, contentBeans);
                setApiData(contentBeans, isRefresh);

            }

            @Override
            public void swFail(String result) {
                setApiError(result, isRefresh, apgGetGermany.isNetworkError());

            }
        });
    }

    private void setDataType(OverseasInsuranceBean bean, List<OverseasInsuranceContentBean> list) {
        if (bean != null) {
            if (bean.getIntro() != null) {
                list.add(bean.getIntro());
            }
            if (bean.getPurpose() != null) {
                // All purpose items are wrapped in one PurposeBean, so they form a single type-2
                // row.
                PurposeBean purposeBean = new PurposeBean();
                purposeBean.getBeans().addAll(bean.getPurpose());
                list.add(purposeBean);
            }
            // Marks the first and last news entries so the group's edges can be told apart. With 3
            // entries, index 0 is first and index 2 is last; a single entry is both. The flags are
            // set on the response objects themselves before they are added.
            if (bean.getNews() != null) {
                for (int i = 0; i < bean.getNews().size(); i++) {
                    NewsBean newsBean = bean.getNews().get(i);
                    if (newsBean != null && i == 0) {
                        newsBean.setFirst(true);
                    }
                    if (newsBean != null && i == bean.getNews().size() - 1) {
                        newsBean.setLast(true);
                    }
                }
                list.addAll(bean.getNews());
            }

            // Marks the problem group's edges the same way, for example index 0 and index 4 of 5
            // entries.
            if (bean.getProblem() != null) {
                for (int i = 0; i < bean.getProblem().size(); i++) {
                    ProblemBean problemBean = bean.getProblem().get(i);
                    if (problemBean != null && i == 0) {
                        problemBean.setFirst(true);
                    }
                    if (problemBean != null && i == bean.getProblem().size() - 1) {
                        problemBean.setLast(true);
                    }

                }
                list.addAll(bean.getProblem());
            }
        }
    }

    @Override
    public void onViewHolderListener(int position, BaseViewHolder baseViewHolder, OverseasInsuranceContentBean bean, int adapterType) {
        // Intro and purpose rows get a null listener, so tapping them does nothing.
        if (bean instanceof IntroBean) {
            baseViewHolder.itemView.setOnClickListener(null);
        } else if (bean instanceof PurposeBean) {
            baseViewHolder.itemView.setOnClickListener(null);
        } else if (bean instanceof NewsBean) {
            // News rows open their web page through CommonModle. The ViewHolder3 cast below
            // depends on getAdapterItemType returning 3 for NewsBean.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsBean bean1 = (NewsBean) bean;
                    CommonModle.goSwWebPage(This, bean1);
                }
            });
            ((OverseasInsuranceListViewDelegate.ViewHolder3) baseViewHolder).topTitleLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(SwInsuranceInformationListActivity.class);
                        }
                    }
            );
        } else if (bean instanceof ProblemBean) {
            // Problem rows check the collect state before opening the problem detail page. The
            // ViewHolder4 cast depends on the type being 4, and the title layout opens the full
            // question list.
            ProblemBean problemBean = (ProblemBean) bean;
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxCollect.checkIsCollect(This, CollectType.房产, problemBean.getProblemId(), true)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean isCollected) throws Exception {
                                    SwProblemDetailWebActivity.startActivity(This, problemBean, isCollected);
                                }
                            });
                }
            });
            ((OverseasInsuranceListViewDelegate.ViewHolder4) baseViewHolder).topTitleLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(SwProblemListActivity.class);
                        }
                    }
            );

        }
    }

    @Override
    public String getEmptyContent() {
        return "暂时没有合适您的保险，可以联系顾问了解更多";
    }


    @Override
    public int getEmptyImgRes() {
        return R.mipmap.icon_no_insurance;
    }

    /**
     * With load-more off, onLoadMore is expected to go unused here.
     */
    @Override
    protected boolean isNeedLoadMore() {
        return false;
    }
}
