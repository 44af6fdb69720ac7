/*
 * Supplies a ViewPager with one inflated status_page TextView per string of a list. Each page is
 * added to the container when created and removed when destroyed. The page view is itself the key
 * object that instantiateItem returns, which is why isViewFromObject is an identity check.
 */
package whatsapp.Status.sms.qutes;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A page for each status of the list.
 */
public final class StatusPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Held by reference, not copied, so getCount reflects later changes the caller makes to this
     * list.
     */
    private final ArrayList<String> statuses;

    public StatusPagerAdapter(Context context, ArrayList<String> statuses) {
        this.context = context;
        this.statuses = statuses;
    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = (TextView) LayoutInflater.from(context).inflate(R.layout.status_page, container, false);
        page.setText(statuses.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
