/*
 * Holds one LoanInfoBean reference from the constructor; getLoanInfo returns that same object, so
 * receivers share it with the sender.
 */
package p1;

import com.renvelio.cash.mvp.bean.LoanInfoBean;

/**
 * Hands the loan information to HomeFragment, when the user has no order in progress.
 */
public class LoanInfoEvent {

    private final LoanInfoBean loanInfo;

    public LoanInfoEvent(LoanInfoBean loanInfo) {
        this.loanInfo = loanInfo;
    }

    public LoanInfoBean getLoanInfo() {
        return loanInfo;
    }
}
