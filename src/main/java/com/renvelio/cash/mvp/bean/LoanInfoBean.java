/*
 * Wraps the two parts of the loan information answer: a Product holding the list of terms, and an
 * optional LoanProgressBean for the current order.
 */
package com.renvelio.cash.mvp.bean;

import java.util.ArrayList;

/**
 * What LOAN_INFO returns: the product on offer and the user's current order, if any.
 */
public class LoanInfoBean extends BaseBean {

    private Product product;
    /**
     * Null while the user has no order in progress.
     */
    private LoanProgressBean loanProgress;

    public Product getProduct() {
        return product;
    }

    public LoanProgressBean getLoanProgress() {
        return loanProgress;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setLoanProgress(LoanProgressBean loanProgress) {
        this.loanProgress = loanProgress;
    }

    /**
     * The loan product: one LoanBean per term.
     */
    public static class Product extends BaseBean {

        /**
         * One element per term; the getter returns this same list, so a caller's changes to it
         * show in this Product.
         */
        private ArrayList<LoanBean> loan;

        public ArrayList<LoanBean> getLoan() {
            return loan;
        }

        public void setLoan(ArrayList<LoanBean> loan) {
            this.loan = loan;
        }
    }
}
