package cn.lorvaria.carrot3assist.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Template for fragments: the order is fixed as loadLayout, initView, setView, then initListen.
 */
public abstract  class BaseFragment extends Fragment {

	public View v;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// v has to be assigned before initView, so subclasses can look up child views from it.
		v=loadLayout();
		initView();
		setView();
		// Listeners are attached last, after views are found and filled.
		initListen();
		return v;
	}

	public abstract  void setView();

	public abstract void initListen();

	public abstract void initView();

	public abstract View loadLayout();

}
