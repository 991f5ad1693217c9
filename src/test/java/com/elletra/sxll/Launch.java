/*
 * Starts MainActivity once and prints what the home tab shows: the backend address, the banner
 * page count, the texts of each laid-out home row, and the bottom tabs' labels. All texts are
 * gathered by the recursive texts helper.
 */
package com.elletra.sxll;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.elletra.sxll.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of the start (`mvn -q test -Dtest=Launch`): the backend replacement runs
 * in-process (AppTest), the manifest's launcher activity opens, and the home tab's texts print.
 */
public class Launch extends AppTest {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        ConvenientBanner banner = activity.findViewById(R.id.bannerView);
        // Waits for more than three list items and at least one banner child before printing
        // anything.
        idleUntil(() -> list.getAdapter().getItemCount() > 3 && banner.getChildCount() > 0);
        System.out.println("backend: " + server.baseUrl());
        System.out.println("banner pages: " + banner.getAdapter().getCount());
        // getChildCount counts only the rows currently laid out, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("home: " + texts(list.getChildAt(i)));
        }
        System.out.println("tabs: " + texts(activity.findViewById(R.id.bottom_nav_control)));
    }

    /**
     * Collects non-empty TextView texts depth-first in child order. An empty TextView adds nothing
     * and is not a ViewGroup, so the walk stops there.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
