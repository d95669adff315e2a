/*
 * Orders city beans by area name for sorting: the name "@" sorts before everything, "#" after
 * everything, and other names compare with String.compareTo.
 */
package app.util;

import com.renvelio.cash.mvp.bean.CityBean;

import java.util.Comparator;

public class CityNameComparator implements Comparator<CityBean> {

    @Override
    public int compare(CityBean a, CityBean b) {
        // 名字为 @ 的排最前，为 # 的排最后，其余按名字排序
        int flag;
        // The "@"/"#" tests decide before any name comparison, e.g. "Bandung" against "#" gives
        // -1, and "#" against "Bandung" gives 1.
        if (a.getAreaName().equals("@") ||
                b.getAreaName().equals("#")) {
            flag = -1;
        } else if (a.getAreaName().equals("#") ||
                b.getAreaName().equals("@")) {
            flag = 1;
        } else {
            flag = a.getAreaName().compareTo(b.getAreaName());
        }
        return flag;
    }
}
