/*
 * A parcelable record of one user, holding an id, a name and two integer values, plus a selection
 * flag used only in memory. writeToParcel writes userId, userName, verifyKtp and orderInProgress
 * in that order, and CREATOR reads them back in the same order.
 */
package com.renvelio.cash.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyCodeBean  extends BaseBean implements Parcelable {

	private String userId;
	private String userName;
	private int verifyKtp;
	private int orderInProgress;
	/**
	 * Never written to the parcel, so a copy rebuilt through CREATOR always starts unselected.
	 */
	private boolean select = false;//默认UNCHECK


	/**
	 * Reads must follow the exact write order of writeToParcel. Adding, removing or reordering a
	 * field on only one side shifts every value after it.
	 */
	public static final Creator<VerifyCodeBean> CREATOR = new Creator<VerifyCodeBean>() {
		@Override
		public VerifyCodeBean createFromParcel(Parcel source) {
			VerifyCodeBean listBean = new VerifyCodeBean();
			listBean.userId = source.readString();
			listBean.userName = source.readString();
			listBean.verifyKtp = source.readInt();
			listBean.orderInProgress = source.readInt();
			return listBean;
		}

		@Override
		public VerifyCodeBean[] newArray(int size) {
			return new VerifyCodeBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}


	public int getOrderInProgress() {
		return orderInProgress;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public int getVerifyKtp() {
		return verifyKtp;
	}
	public boolean isSelect() {
		return select;
	}

	public void setOrderInProgress(int orderInProgress) {
		this.orderInProgress = orderInProgress;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVerifyKtp(int verifyKtp) {
		this.verifyKtp = verifyKtp;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.userId);
		dest.writeString(this.userName);
		dest.writeInt(this.verifyKtp);
		dest.writeInt(this.orderInProgress);
	}
}
