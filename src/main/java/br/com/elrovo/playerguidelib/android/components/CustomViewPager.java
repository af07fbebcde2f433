package br.com.elrovo.playerguidelib.android.components;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager that does not page while a swipe starts on a view with the child id (for example a
 * horizontal scroller inside a page); everywhere else it pages as usual.
 */
public class CustomViewPager extends ViewPager {

	private int childId;

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setChildId(int childId) {
		this.childId = childId;
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		return (checkV && childId != 0 && v.getId() == childId) || super.canScroll(v, checkV, dx, x, y);
	}
}
