package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.main.HomeFragment;
import com.renvelio.cash.view.main.LoadingFragment;
import com.renvelio.cash.view.main.OngoingFragment;
import com.renvelio.cash.view.main.UserFragment;

/**
 * 主tab的相关资源文件
 */
public class MainTabs {

    /** tab的图片 */
    public static final int[] tabIconIds = new int[] { R.drawable.main_tab_home, R.drawable.main_tab_user };

    /** tab的图片2 */
    public static final int[] tabIconIdsAlt = new int[] { R.drawable.main_tab_home, R.drawable.main_tab_user };

    /** tab的文字 */
    public static final String[] tabTitles = new String[] { ResourceUtils.getString(R.string.loan), ResourceUtils.getString(R.string.my) };

    /**
     * 创建显示的tab内容的fragment
     */
    public static Fragment[] createTabFragments(int loanTabMode) {
        // The loanTabMode value picks the first tab: 1 gives OngoingFragment, 2 gives HomeFragment,
        // and any other value gives LoadingFragment. The second tab is always UserFragment. The
        // tab titles are read once at class load.
        Fragment[] fragments = new Fragment[2];
        if(loanTabMode==1){
            fragments[0] = new OngoingFragment();
        }else if(loanTabMode == 2){
            fragments[0] = new HomeFragment();
        }else{
            fragments[0] = new LoadingFragment();
        }

        fragments[1] = new UserFragment();//我的
        return fragments;
    }

    /**
     * 创建显示的tab内容的view
     */
    public static View createTabView(Context context, int position) {
        // The position must be 0 or 1, because it indexes the two-element icon and title arrays.
        View tabIndicator = LayoutInflater.from(context).inflate(R.layout.main_tab_item, null);
        ImageView icon = tabIndicator.findViewById(R.id.tab_content_image);
        icon.setImageResource(tabIconIds[position]);
        TextView tv = tabIndicator.findViewById(R.id.tab_content_text);
        tv.setText(tabTitles[position]);
        return tabIndicator;
    }
}
