package cn.ym.melmerex.bean.voucher;

import cn.ym.melmerex.bean.user.MyVoucherBean;

/**
 *@describe  可领取的优惠劵
 */
public class PullVoucherBean  extends MyVoucherBean {


}
