// Stand-in for the tab switcher library's view: keeps the tabs and the selection, shows the selected tab's page or a list of the tabs.
package de.mrapp.android.tabswitcher;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import de.mrapp.android.tabswitcher.model.TabSwitcherModel;


/**
 * Shows a plain list of titles with a close button each and plays no animations, unlike the
 * library's animated stack of tab previews.
 */
public class TabSwitcher extends FrameLayout {
    public final TabSwitcherModel model = new TabSwitcherModel(this);
    private final List<Tab> tabs = new ArrayList<>();
    private final Map<Tab, View> views = new HashMap<>();
    private final List<TabSwitcherListener> listeners = new ArrayList<>();
    private final List<DragGesture> gestures = new ArrayList<>();
    private final List<TabSwitcherButton> buttons = new ArrayList<>();
    private final List<Runnable> pending = new ArrayList<>();
    private final FrameLayout content;
    private final LinearLayout switcher;
    private final LinearLayout list;
    private final Toolbar toolbar;
    private StatefulTabSwitcherDecorator decorator;
    private int selected = -1;
    private boolean shown;
    private boolean toolbarsShown;
    private float downX, downY;

    public TabSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new FrameLayout(context);
        addView(content);
        switcher = new LinearLayout(context);
        switcher.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(context);
        switcher.addView(toolbar);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        switcher.addView(list);
        Button closeAll = new Button(context);
        closeAll.setText("Close all tabs");
        closeAll.setOnClickListener(v -> clearTabs());
        switcher.addView(closeAll);
        switcher.setVisibility(GONE);
        addView(switcher);
    }

    public void setDecorator(StatefulTabSwitcherDecorator decorator) {
        this.decorator = decorator;
    }

    /** Adds a listener. */
    public void addListener(TabSwitcherListener listener) {
        listeners.add(listener);
    }

    /** Shows the switcher's toolbar while the switcher is shown. */
    public void showToolbars(boolean show) {
        toolbarsShown = show;
        toolbar.setVisibility(show && shown ? VISIBLE : GONE);
    }

    /** Runs the action now, or once the switcher is attached to a window. */
    public void enqueuePendingAction(Runnable action) {
        if (isAttachedToWindow()) {
            action.run();
        } else {
            pending.add(action);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
    }

    /** Wires the tab switcher buttons of the switcher's own toolbar menu. */
    public static void setupWithMenu(TabSwitcher tabSwitcher, View.OnClickListener listener) {
        setupWithMenu(tabSwitcher, tabSwitcher.toolbar.getMenu(), listener);
    }

    /** Wires the tab switcher buttons (action views) of the menu: click listener and tab count. */
    public static void setupWithMenu(TabSwitcher tabSwitcher, Menu menu, View.OnClickListener listener) {
        for (int i = 0; i < menu.size(); i++) {
            View view = menu.getItem(i).getActionView();
            if (view instanceof TabSwitcherButton) {
                view.setOnClickListener(listener);
                if (!tabSwitcher.buttons.contains(view)) {
                    tabSwitcher.buttons.add((TabSwitcherButton) view);
                }
                ((TabSwitcherButton) view).setCount(tabSwitcher.getCount());
            }
        }
    }

    public Tab getTab(int index) {
        return tabs.get(index);
    }

    public int getSelectedTabIndex() {
        return selected;
    }

    public int getCount() {
        return tabs.size();
    }

    /** Whether the switcher (the list of tabs) is shown. */
    public boolean isSwitcherShown() {
        return shown;
    }

    public Toolbar[] getToolbars() {
        return new Toolbar[]{toolbar};
    }

    public Layout getLayout() {
        Configuration config = getResources().getConfiguration();
        return config.smallestScreenWidthDp >= 600 ? Layout.TABLET
                : config.orientation == Configuration.ORIENTATION_LANDSCAPE ? Layout.PHONE_LANDSCAPE : Layout.PHONE_PORTRAIT;
    }

    /** Adds a drag gesture, replacing the one of the same kind. */
    public void addDragGesture(DragGesture gesture) {
        gestures.removeIf(g -> g.getClass() == gesture.getClass());
        gestures.add(gesture);
    }

    /** Adds the tab at index and selects it; with an animation a shown switcher gives way to its page. */
    public void addTab(Tab tab, int index, Animation animation) {
        tabs.add(index, tab);
        if (selected >= index) {
            selected++;
        }
        tell(listener -> listener.onTabAdded(this, index, tab, animation));
        selectTab(index);
        if (shown && animation != null) {
            toggleSwitcher();
        }
        refresh();
    }

    public void selectTab(int index) {
        if (selected >= 0 && selected != index) {
            saveState(tabs.get(selected));
        }
        selected = index;
        tell(listener -> listener.onSelectionChanged(this, index, tabs.get(index)));
        if (!shown) {
            showSelected();
        }
    }

    public void removeTab(Tab tab) {
        int index = tabs.indexOf(tab);
        saveState(tab);
        tabs.remove(index);
        drop(tab);
        if (selected > index || selected == tabs.size()) {
            selected--;
        }
        if (!shown) {
            showSelected();
        }
        refresh();
        tell(listener -> listener.onTabRemoved(this, index, tab, null));
    }

    public void clearTabs() {
        Tab[] removed = tabs.toArray(new Tab[0]);
        for (Tab tab : removed) {
            saveState(tab);
            drop(tab);
        }
        tabs.clear();
        selected = -1;
        refresh();
        tell(listener -> listener.onAllTabsRemoved(this, removed, null));
    }

    public void toggleSwitcher() {
        shown = !shown;
        switcher.setVisibility(shown ? VISIBLE : GONE);
        content.setVisibility(shown ? GONE : VISIBLE);
        showToolbars(toolbarsShown);
        if (shown) {
            if (selected >= 0) {
                saveState(tabs.get(selected));
            }
            refresh();
        } else {
            showSelected();
        }
        tell(listener -> {
            if (shown) {
                listener.onSwitcherShown(this);
            } else {
                listener.onSwitcherHidden(this);
            }
        });
    }

    private void tell(Consumer<TabSwitcherListener> event) {
        for (TabSwitcherListener listener : new ArrayList<>(listeners)) {
            event.accept(listener);
        }
    }

    private void drop(Tab tab) {
        content.removeView(views.remove(tab));
        if (model.clearSavedStates) {
            model.getContentRecyclerAdapter().clearSavedState(tab);
            decorator.clearState(tab);
        }
    }

    private void saveState(Tab tab) {
        View view = views.get(tab);
        if (view != null) {
            Bundle out = new Bundle();
            int index = tabs.indexOf(tab);
            decorator.saveTab(view, tab, index, decorator.getViewType(tab, index), out);
            model.getContentRecyclerAdapter().savedStates.put(tab, out);
        }
    }

    private void showSelected() {
        for (View view : views.values()) {
            view.setVisibility(GONE);
        }
        if (selected < 0) {
            return;
        }
        Tab tab = tabs.get(selected);
        int type = decorator.getViewType(tab, selected);
        View view = views.get(tab);
        if (view == null) {
            view = decorator.onInflateView(LayoutInflater.from(getContext()), content, type);
            views.put(tab, view);
            content.addView(view);
        }
        view.setVisibility(VISIBLE);
        decorator.bindTab(getContext(), this, view, tab, selected, type, model.getContentRecyclerAdapter().savedStates.get(tab));
    }

    /** Updates the tab counts and, while shown, the list: a title (tap = open) and a close button per tab. */
    private void refresh() {
        for (TabSwitcherButton button : buttons) {
            button.setCount(tabs.size());
        }
        list.removeAllViews();
        if (!shown) {
            return;
        }
        for (Tab tab : tabs) {
            LinearLayout row = new LinearLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(tab.title);
            title.setOnClickListener(v -> {
                selectTab(tabs.indexOf(tab));
                toggleSwitcher();
            });
            row.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            Button close = new Button(getContext());
            close.setText("Close");
            close.setOnClickListener(v -> removeTab(tab));
            row.addView(close);
            list.addView(row);
        }
    }

    /** A pull down in a pull-down area shows the switcher; a sideways swipe in a swipe area selects the next tab. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Gestures act only when the finger lifts, judged from the down and up points alone, where
        // the library follows the drag as it moves.
        boolean handled = super.dispatchTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return handled || area(null) != null;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !shown) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            DragGesture pull = area(PullDownGesture.class);
            DragGesture swipe = area(SwipeGesture.class);
            if (pull != null && dy > slop(pull) && dy > Math.abs(dx)) {
                toggleSwitcher();
            } else if (swipe != null && Math.abs(dx) > slop(swipe) && Math.abs(dx) > Math.abs(dy)) {
                int next = selected + (dx < 0 ? 1 : -1);
                if (next >= 0 && next < tabs.size()) {
                    selectTab(next);
                }
            }
        }
        return handled;
    }

    private DragGesture area(Class<?> kind) {
        for (DragGesture gesture : gestures) {
            if ((kind == null || kind.isInstance(gesture)) && gesture.area.contains(downX, downY)) {
                return gesture;
            }
        }
        return null;
    }

    private int slop(DragGesture gesture) {
        return gesture.threshold >= 0 ? gesture.threshold : ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
}
