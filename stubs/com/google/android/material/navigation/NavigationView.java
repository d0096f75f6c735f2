// Stand-in for Material's NavigationView: lists the titles of its app:menu items, one row each,
// and reports a tapped row's item to its listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

/**
 * Extends ListView, unlike Material's NavigationView, which is a FrameLayout.
 */
public class NavigationView extends ListView {

    public interface a_2 {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private a_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(attrs.getAttributeResourceValue(
                "http://schemas.android.com/apk/res-auto", "menu", 0), menu);
        MenuItem[] items = new MenuItem[menu.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = menu.getItem(i);
        }
        // A menu item's text is its title
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The listener's result is ignored here, whereas Material marks the item
                    // selected when it returns true.
                    listener.onNavigationItemSelected(menu.getItem(position));
                }
            }
        });
    }

    public void setNavigationItemSelectedListener(a_2 listener) {
        this.listener = listener;
    }
}
