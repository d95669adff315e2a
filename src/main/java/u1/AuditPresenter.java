package u1;

import base.BaseView;
import r1.MvpPresenter;

/**
 * Presenter of the audit step of an ongoing loan. That screen only shows the order it is given,
 * so there is nothing for the presenter to load.
 */
public class AuditPresenter extends MvpPresenter<BaseView> {
}
