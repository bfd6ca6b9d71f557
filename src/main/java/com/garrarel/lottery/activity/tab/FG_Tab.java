/*
 * Base fragment for tab pages; it hides the inherited head view right after the base class creates
 * its view.
 */
package com.garrarel.lottery.activity.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.activity.FG_GarrarelBase;

public class FG_Tab extends FG_GarrarelBase
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Subclasses that call super.onCreateView get the head view hidden as well, even if they
        // ignore the returned view.
        setHeadViewVisable(View.GONE);

        return view;
    }
}
