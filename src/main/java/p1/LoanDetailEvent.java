/*
 * Immutable wrapper around one LoanInfoBean, set by the constructor and returned as is by
 * getLoanInfo, without a copy.
 */
package p1;

import com.renvelio.cash.mvp.bean.LoanInfoBean;

/**
 * Hands the loan information to OngoingFragment, when the user has an order in progress.
 */
public class LoanDetailEvent {

    private final LoanInfoBean loanInfo;

    public LoanDetailEvent(LoanInfoBean loanInfo) {
        this.loanInfo = loanInfo;
    }

    public LoanInfoBean getLoanInfo() {
        return loanInfo;
    }
}
